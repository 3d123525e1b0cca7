/*
 * Searches bundled CSV raw resources as the user types and lists the matching entries, opening a
 * tapped entry in ActContentActivity. Each text change calls search, which turns the term into
 * keywords with keywordsFor, then runs searchActRows over three act files and searchList over the
 * rules and case-law files, joining the results in a fixed order. Every file is re-read through
 * loadRows on each call, so each keystroke reparses all eleven files on the UI thread. The results
 * field is replaced on each search and shared with the click listener, which indexes into it by
 * list position.
 */
package com.zallarex.law;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.zallarex.law.adapter.SearchResultAdapter;
import com.zallarex.law.model.LawEntry;
import com.zallarex.law.util.CsvReader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchableActivity extends AppCompatActivity {

    ListView resultList;
    ArrayList<LawEntry> results;
    EditText searchText;

    /**
     * Results follow the call order below: acts, then rules, then case laws. A row present in two
     * files is returned once per file.
     */
    ArrayList<LawEntry> search(String searchTerm) {
        ArrayList<LawEntry> searchResults = new ArrayList<>();
        String[] keywords = keywordsFor(searchTerm);
        // search in all act, rule lists here
        searchResults.addAll(searchActRows(keywords, searchTerm, R.raw.it_act));
        searchResults.addAll(searchActRows(keywords, searchTerm, R.raw.data_protection_act_list));
        // The type string passed here becomes the entry's content type, which the click handler
        // sends as the content_type extra.
        searchResults.addAll(searchList(keywords, searchTerm, loadRows(R.raw.it_rules), "it_rules"));
        searchResults.addAll(searchActRows(keywords, searchTerm, R.raw.gdpr_list));
        searchResults.addAll(searchList(keywords, searchTerm, loadRows(R.raw.rbi_list), "it_rules"));
        searchResults.addAll(searchList(keywords, searchTerm, loadRows(R.raw.nbfc_list), "it_rules"));
        searchResults.addAll(searchList(keywords, searchTerm, loadRows(R.raw.ehr_list), "it_rules"));
        //search in case law lists here
        searchResults.addAll(searchList(keywords, searchTerm, loadRows(R.raw.cyber_caselist), "case_laws"));
        searchResults.addAll(searchList(keywords, searchTerm, loadRows(R.raw.evidence_caselist), "case_laws"));
        searchResults.addAll(searchList(keywords, searchTerm, loadRows(R.raw.privacy_caselist), "case_laws"));
        return searchResults;
    }

    /**
     * Expects rows of at least four columns: title, subtitle, chapter name and comma-separated
     * keywords. A shorter row throws ArrayIndexOutOfBoundsException. A row matches if the term is
     * a case-insensitive substring of its title or subtitle, or else if any search keyword equals
     * one of its keywords. Every match is tagged "it_act". Example: the term "hack" matches a
     * title "Hacking offences" directly, so the keywords are never checked.
     */
    ArrayList<LawEntry> searchActRows(String[] keywords, String searchTerm, int id) {
        ArrayList<LawEntry> rows = new ArrayList<>();
        List<String[]> tempList = loadRows(id);
        for (int i = 0; i < tempList.size(); i++) {
            String[] currentKeywords = tempList.get(i)[3].split(",");
            // An empty term is a substring of every string, so clearing the field makes every row
            // of every file a result.
            if (tempList.get(i)[0].toLowerCase().contains(searchTerm.toLowerCase()) || tempList.get(i)[1].toLowerCase().contains(searchTerm.toLowerCase())) {
                LawEntry entry = new LawEntry();
                entry.setTitle(tempList.get(i)[0]);
                entry.setSubtitle(tempList.get(i)[1]);
                entry.setChapterName(tempList.get(i)[2]);
                entry.setContentType("it_act");
                entry.setKeywords(currentKeywords);
                rows.add(entry);
                // Skips the keyword loop, so a row that matched by text is not added a second
                // time.
                continue;
            }
            // Keyword matching is exact and case-sensitive. The first matching keyword adds the row
            // once.
            for (String keyword : keywords) {
                if (Arrays.asList(currentKeywords).contains(keyword)) {
                    LawEntry entry = new LawEntry();
                    entry.setTitle(tempList.get(i)[0]);
                    entry.setSubtitle(tempList.get(i)[1]);
                    entry.setChapterName(tempList.get(i)[2]);
                    entry.setContentType("it_act");
                    entry.setKeywords(currentKeywords);
                    rows.add(entry);
                    break;
                }
            }
        }
        return rows;
    }

    /**
     * Uses the same scheme as searchActRows for three-column files: title, chapter name and
     * keywords. Only the title is tested as text, no subtitle is set, and the content type comes
     * from the caller.
     */
    ArrayList<LawEntry> searchList(String[] keywords, String searchTerm, List<String[]> rows, String type) {
        ArrayList<LawEntry> results = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i)[0].toLowerCase().contains(searchTerm.toLowerCase())) {
                LawEntry entry = new LawEntry();
                entry.setTitle(rows.get(i)[0]);
                entry.setChapterName(rows.get(i)[1]);
                entry.setContentType(type);
                entry.setKeywords(rows.get(i)[2].split(","));
                results.add(entry);
                continue;
            }
            for (String keyword : keywords) {
                if (Arrays.asList(rows.get(i)[2].split(",")).contains(keyword)) {
                    LawEntry entry = new LawEntry();
                    entry.setTitle(rows.get(i)[0]);
                    entry.setChapterName(rows.get(i)[1]);
                    entry.setContentType(type);
                    entry.setKeywords(rows.get(i)[2].split(","));
                    results.add(entry);
                    break;
                }
            }
        }
        return results;
    }

    List<String[]> loadRows(int id) {
        InputStream inputStream = getResources().openRawResource(id);
        CsvReader csvReader = new CsvReader(inputStream);
        List<String[]> rows = csvReader.read();
        return rows;
    }

    /**
     * Works as a reverse lookup in the keywords file. Column 1 is compared with the whole term,
     * ignoring case, and column 0 of each matching row is collected. Two matches "privacy" and
     * "data" build "privacy,data,", and split drops the trailing empty piece, giving
     * ["privacy","data"]. With no match, splitting the empty string gives an array with one empty
     * element.
     */
    String[] keywordsFor(String searchTerm) {
        String keywords = "";
        InputStream inputStream = getResources().openRawResource(R.raw.keywords);
        CsvReader csvReader = new CsvReader(inputStream);
        List<String[]> rows = csvReader.read();
        for (String[] row : rows) {
            if (row[1].equalsIgnoreCase(searchTerm)) {
                keywords += row[0] + ",";
            }
        }
        return keywords.split(",");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_list);
        resultList = (ListView) findViewById(R.id.ssearched_items);
        searchText = (EditText) findViewById(R.id.search_text);
        results = new ArrayList<>();
        final SearchResultAdapter adapter = new SearchResultAdapter(this, results);
        resultList.setAdapter(adapter);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchTerm = s.toString();
                // The field is reassigned before setEntries so that the click handler and the
                // adapter point at the same list.
                results = search(searchTerm);
                adapter.setEntries(results);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(SearchableActivity.this, ActContentActivity.class);
                i.putExtra("chapter_name", results.get(position).getChapterName());
                i.putExtra("content_type", results.get(position).getContentType());
                // Only act entries carry the act_lang extra, fixed to english.
                if (results.get(position).getContentType().equalsIgnoreCase("it_act")) {
                    i.putExtra("act_lang", "english");
                } 
                i.putExtra("screen_title", "Searched List");
                startActivity(i);
            }
        });
    }
}
