/*
 * Acts as the home screen: a set of LinearLayout tiles, each wired in onCreate to start another
 * screen. Tiles that cover several lists first open a themed PopupMenu and choose the extras from
 * the item picked. The IT Act, IT rules, police station and gdpr_laws entries all go to
 * ITActActivity and tell it which list to build through the list_name extra, while case laws go to
 * CaseLawActivity with a case_type key. About, books and articles reuse AboutUsActivity with a
 * different asset HTML page in screen_url. The options menu adds a search entry that opens
 * SearchableActivity.
 */
package com.zallarex.law;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

public class MainActivity extends AppCompatActivity {

  /**
   * Each tile is looked up once in onCreate and kept only to attach its click listener.
   */
  LinearLayout itActLayout;
  LinearLayout itRulesLayout;
  LinearLayout policeStationsLayout;
  LinearLayout aboutUsLayout;
  LinearLayout contactUsLayout;
  LinearLayout shareAppLayout;
  LinearLayout caseLawsLayout;
  LinearLayout dataProtectionLayout;
  LinearLayout guidelinesLayout;
  LinearLayout articlesLayout;
  LinearLayout booksLayout;

  protected boolean enabled = true;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must come before the findViewById calls, which would otherwise return null.
    setContentView(R.layout.activity_main);

    itActLayout = (LinearLayout) findViewById(R.id.it_act);
    itRulesLayout = (LinearLayout) findViewById(R.id.it_rules);
    caseLawsLayout = (LinearLayout) findViewById(R.id.case_laws);
    policeStationsLayout = (LinearLayout) findViewById(R.id.police_station_list);
    aboutUsLayout = (LinearLayout) findViewById(R.id.about_us);
    contactUsLayout = (LinearLayout) findViewById(R.id.contact_us);
    shareAppLayout = (LinearLayout) findViewById(R.id.share_app);
    dataProtectionLayout = (LinearLayout) findViewById(R.id.data_protection_law);
    guidelinesLayout = (LinearLayout)findViewById(R.id.guidelines);
    articlesLayout = (LinearLayout) findViewById(R.id.articles);
    booksLayout = (LinearLayout) findViewById(R.id.books_list);

    itActLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View view) {

        // Wrapping the activity context in the AndroidSRC_PopupMenu style gives the popup that
        // theme instead of the activity's.
        final Context wrapper = new ContextThemeWrapper(MainActivity.this, R.style.AndroidSRC_PopupMenu);

        // Anchored to the tapped tile, so the popup appears next to it.
        PopupMenu mPopupMenu = new PopupMenu(wrapper, view);

        MenuInflater menuInflater = mPopupMenu.getMenuInflater();

        menuInflater.inflate(R.menu.act_language_menu, mPopupMenu.getMenu());

        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override public boolean onMenuItemClick(MenuItem item) {
            // Extras shared by every language are set before the switch; list_name it_act selects
            // the IT Act branch of ITActActivity, where lang then picks the list.
            Intent intent = new Intent(MainActivity.this, ITActActivity.class);
            intent.putExtra("list_name", "it_act");
            intent.putExtra("screen_title", "The IT Act, 2000");

            switch (item.getItemId()) {

              case R.id.english_act:
                intent.putExtra("lang", "english");
                break;

              case R.id.hindi_act:
                intent.putExtra("lang", "hindi");
                break;

              case R.id.marathi_act:
                intent.putExtra("lang", "marathi");
                break;
            }

            startActivity(intent);

            // Returning true marks the click as handled.
            return true;
          }
        });

        // The menu and its listener are built anew on every tap, so nothing is kept between
        // clicks.
        mPopupMenu.show();
      }
    });

    caseLawsLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View view) {
        Context wrapper = new ContextThemeWrapper(MainActivity.this, R.style.AndroidSRC_PopupMenu);
        PopupMenu mPopupMenu = new PopupMenu(wrapper, view);
        MenuInflater menuInflater = mPopupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_case_law, mPopupMenu.getMenu());

        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override public boolean onMenuItemClick(MenuItem item) {

            // Each case law item opens the same CaseLawActivity and differs only in the title
            // string and the case_type key it passes.
            switch (item.getItemId()) {

              case R.id.cyber_case_laws:

                Intent intent = new Intent(MainActivity.this, CaseLawActivity.class);
                intent.putExtra("screen_title", getString(R.string.cyber_law_label));
                intent.putExtra("case_type", "cyber_cases");
                startActivity(intent);

                break;

              case R.id.evidence_case_laws:

                Intent intent2 = new Intent(MainActivity.this, CaseLawActivity.class);
                intent2.putExtra("screen_title", getString(R.string.evidence_law_label));
                intent2.putExtra("case_type", "evidence_cases");
                startActivity(intent2);
                break;

              case R.id.privacy_case_laws:

                Intent intent3 = new Intent(MainActivity.this, CaseLawActivity.class);
                intent3.putExtra("screen_title", getString(R.string.privacy_law_label));
                intent3.putExtra("case_type", "privacy_cases");
                startActivity(intent3);
                break;
            }
            return true;
          }
        });
        mPopupMenu.show();
      }
    });

    itRulesLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, ITActActivity.class);
        // it_rules makes ITActActivity read the it_rules CSV and show it with CaseLawAdapter.
        intent.putExtra("list_name", "it_rules");
        intent.putExtra("screen_title", getString(R.string.itRules_label));
        startActivity(intent);
      }
    });

    policeStationsLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, ITActActivity.class);
        // police_stations makes ITActActivity list the states from a string array and hide its
        // search button.
        intent.putExtra("list_name", "police_stations");
        intent.putExtra("screen_title", getString(R.string.ps_label));
        startActivity(intent);
      }
    });

    contactUsLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, ContactUsActivity.class);
        intent.putExtra("screen_title", getString(R.string.contact_label));
        startActivity(intent);
      }
    });

    aboutUsLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
        intent.putExtra("screen_title", getString(R.string.about_label));
        // AboutUsActivity receives the page to show as an asset URL; the books and articles tiles
        // reuse it with other pages.
        intent.putExtra("screen_url", "file:///android_asset/about_us.html");
        startActivity(intent);
      }
    });

    shareAppLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        try {
          // ACTION_SEND with text/plain offers the subject and text to any app that accepts shared
          // text, and createChooser lets the user pick one each time.
          Intent sendIntent = new Intent(Intent.ACTION_SEND);
          sendIntent.setType("text/plain");
          sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
          // The message is a short recommendation followed by the store link to this package.
          String shareText = "\nLet me recommend you this application\n\n";
          shareText = shareText
              + "https://play.google.com/store/apps/details?id=com.zallarex.law \n\n";
          sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
          startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
        }
      }
    });

    dataProtectionLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        Context wrapper = new ContextThemeWrapper(MainActivity.this, R.style.AndroidSRC_PopupMenu);
        PopupMenu mPopupMenu = new PopupMenu(wrapper, view);
        MenuInflater menuInflater = mPopupMenu.getMenuInflater();
        // The switch below handles the data_protection_laws and gdpr_law ids from
        // privacy_laws_menu; any other id starts nothing.
        menuInflater.inflate(R.menu.privacy_laws_menu, mPopupMenu.getMenu());
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override public boolean onMenuItemClick(MenuItem menuItem) {

            switch (menuItem.getItemId()) {

              case R.id.data_protection_laws:
                // DataProtectionLawActivity reads only screen_title, so no list_name is sent.
                Intent intent = new Intent(MainActivity.this, DataProtectionLawActivity.class);
                intent.putExtra("screen_title", "The Personal Data Protection Bill, 2018");
                startActivity(intent);
                break;

              case R.id.gdpr_law:
                // gdpr_laws selects the gdpr_list CSV branch of ITActActivity.
                Intent intent2 = new Intent(MainActivity.this, ITActActivity.class);
                intent2.putExtra("list_name", "gdpr_laws");
                intent2.putExtra("screen_title",getString(R.string.gdpr_label));
                startActivity(intent2);
                break;
            }
            return true;
          }
        });
        mPopupMenu.show();
      }
    });

    guidelinesLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // No extras are sent, since GuidelinesActivity sets its own title.
        Intent intent = new Intent(MainActivity.this, GuidelinesActivity.class);
        startActivity(intent);
      }
    });

    booksLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Same screen as About, pointed at books_details.html.
        Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
        intent.putExtra("screen_title",getString(R.string.books_label));
        intent.putExtra("screen_url", "file:///android_asset/books_details.html");
        startActivity(intent);
      }
    });

    articlesLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
        // The title is a literal here, while the other tiles read theirs from string resources.
        intent.putExtra("screen_title","Articles/Research Papers/Interviews");
        intent.putExtra("screen_url", "file:///android_asset/articles_list.html");
        startActivity(intent);
      }
    });
  }

  /**
   * Inflates option_menu into the activity's options menu; returning true lets it be shown.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.option_menu, menu);
    return true;
  }

  /**
   * Handles the search item here and passes any other id to the superclass, whose result is
   * returned.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean flag = false;
    switch (item.getItemId()) {

      case R.id.search:
        // Launched with no extras, as is the search button in ITActActivity.
        startActivity(new Intent(this, SearchableActivity.class));
        flag = true;
        break;

      default:
        flag = super.onOptionsItemSelected(item);
    }

    return flag;
  }
}
