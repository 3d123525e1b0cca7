/*
 * Displays one piece of legal content in a WebView, choosing how to load it from the
 * "content_type" extra: an asset file is run through ContentFormatter and loaded as HTML data, or
 * a URL is loaded directly. For "case_laws" content it also shows print and mail buttons. Print
 * hands the WebView to the platform print service. Mail re-reads the same asset, converts its HTML
 * to styled text and offers it through a send chooser. readAssetText supplies raw asset text to
 * every formatter path, and handleUrl routes tel: and mailto: links to other apps.
 */
package com.zallarex.law;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallarex.law.util.ContentFormatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;

public class ActContentActivity extends BaseActivity
{
  LinearLayout containerLayout;
  View contentView;
  WebView contentWebView;
  ImageButton mailButton;
  ImageButton printButton;

  /**
   * Reads the whole asset line by line and re-joins the lines with "\n", so the result ends with a
   * newline unless the asset is empty, which yields "". An IOException from opening or reading
   * propagates to the caller.
   */
  public String readAssetText(String assetPath)
    throws IOException
  {
    BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(assetPath)));
    StringBuilder text = new StringBuilder();
    while (true)
    {
      String line = reader.readLine();
      if (line == null)
        break;
      text.append(line).append("\n");
    }
    reader.close();
    return text.toString();
  }

  /**
   * tel: opens the dialer, mailto: opens a send-to handler, and any other URL is loaded into the
   * given WebView; it returns true in every case.
   */
  public boolean handleUrl(WebView webView, String url)
  {
    if (url.startsWith("tel:"))
      startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    else if (url.startsWith("mailto:"))
      startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
    else
      webView.loadUrl(url);
    return true;
  }

  public void printPage(WebView webView, String caseName)
  {
    // Below KitKat nothing happens, so the print button has no effect there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
      PrintManager printManager = (PrintManager)getSystemService(Context.PRINT_SERVICE);
      PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
      PrintAttributes.Builder attributes = new PrintAttributes.Builder();
      attributes.setMediaSize(PrintAttributes.MediaSize.ISO_A5);
      PrintJob printJob = printManager.print(caseName + " Document", printAdapter, attributes.build());
      // The job status is checked once, right after submission; if it is neither completed nor
      // failed at that moment, no toast appears.
      if (printJob.isCompleted())
        Toast.makeText(getApplicationContext(), "Print Complete", Toast.LENGTH_LONG).show();
      else if (printJob.isFailed())
        Toast.makeText(getApplicationContext(), "Print failed", Toast.LENGTH_LONG).show();
    }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    containerLayout = ((LinearLayout)findViewById(R.id.container));
    printButton = ((ImageButton)findViewById(R.id.print_btn));
    mailButton = ((ImageButton)findViewById(R.id.mail_btn));
    final String screenTitle;
    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = inflater.inflate(R.layout.activity_act_content, null, false);
    screenTitle = getIntent().getStringExtra("screen_title");
    ((TextView)findViewById(R.id.app_title)).setText(screenTitle);
     contentWebView = ((WebView)contentView.findViewById(R.id.content_loader));
    final String contentType = getIntent().getStringExtra("content_type");
    final String chapterName = getIntent().getStringExtra("chapter_name");
    Log.e("test", "path:" + chapterName);
    String actLang;
    // Any content_type other than the three named ones falls to the final else, which formats
    // chapterName as an asset, the same way case_laws does.
    if (contentType.equalsIgnoreCase("case_laws"))
    {
      final String caseName = getIntent().getStringExtra("case_name");
      // Print and mail are made visible only for case law content; the other branches never touch
      // their visibility.
      printButton.setVisibility(View.VISIBLE);
      mailButton.setVisibility(View.VISIBLE);
      printButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          ActContentActivity.this.printPage(ActContentActivity.this.contentWebView, caseName);
        }
      });
      mailButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          StringBuilder text = new StringBuilder();
          try {
            // Drop the leading "/" and the first path segment to get the asset-relative path
            String urlPath = new File(new URL("file:///android_asset/" + chapterName).toURI()).getPath().replaceFirst("/","");
            // Example: chapterName "cases/a.html" gives the path "/android_asset/cases/a.html",
            // then "android_asset/cases/a.html", and finally "cases/a.html", which is the same
            // asset path readAssetText opens.
            String assetPath = urlPath.substring(urlPath.indexOf("/")+1);
            Log.e("test", "Path:" + assetPath);
            InputStream is = getAssets().open(assetPath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,"UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
              text.append(line);
            }
            reader.close();
          } catch (IOException ex) {
            ex.printStackTrace();
            Toast.makeText(getApplicationContext(), "Mail failed", Toast.LENGTH_LONG).show();
            return;
          }catch (URISyntaxException exs){
            exs.printStackTrace();
            Toast.makeText(getApplicationContext(), "Mail failed", Toast.LENGTH_LONG).show();
            return;
          }

          Intent mailIntent = new Intent(Intent.ACTION_SEND);
          mailIntent.setType("text/html");
          mailIntent.putExtra(Intent.EXTRA_SUBJECT, screenTitle);
          // Html.fromHtml turns the asset's markup into styled text, so the mail body carries
          // formatting rather than raw tags.
          mailIntent.putExtra(Intent.EXTRA_TEXT,Html.fromHtml(text.toString()) );
          ActContentActivity.this.startActivity(Intent.createChooser(mailIntent, "Email:"));
        }
      });
      // Formatting or loading errors are only logged, which leaves the WebView empty while the
      // screen still appears.
      try
      {
        String page = ContentFormatter.format(readAssetText(chapterName));
        contentWebView.loadData(page, "text/html", "UTF-8");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else if (contentType.equalsIgnoreCase("police_stations")) {
      contentWebView.loadUrl(chapterName);
      // Here chapterName is a URL. tel: and mailto: values are handed to the dialer or a mail app,
      // and any other value is loaded a second time by handleUrl.
      handleUrl(contentWebView, chapterName);
    }
    else if (contentType.equalsIgnoreCase("it_act")) {
      actLang = getIntent().getStringExtra("act_lang");
      // Marathi and Hindi texts are treated as URLs and loaded directly; any other language is an
      // asset path, formatted like case law content.
      if ((actLang.equalsIgnoreCase("marathi")) || (actLang.equalsIgnoreCase("hindi")))
        contentWebView.loadUrl(chapterName);
      else
      {
        try
        {
          String page = ContentFormatter.format(readAssetText(chapterName));
          contentWebView.loadData(page, "text/html", "UTF-8");
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }else{
      try {
        String page = ContentFormatter.format(readAssetText(chapterName));
        contentWebView.loadData(page, "text/html", "UTF-8");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    }

    containerLayout.addView(contentView);
  }
  }
