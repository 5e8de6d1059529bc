package mvpm.minerals.and.rocks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A searchable list over one asset database: every row at start, a new query on each text change,
 * and a tap opens that row's page. The title is the activity's manifest label.
 */
public abstract class SearchListActivity<T> extends AppCompatActivity {
    private static final String TAG = "SearchListActivity";

    private ListView listView;
    private List<T> rows;

    /** Asset file name, copied to the databases folder before the first query. */
    protected abstract String databaseName();

    /** Rows matching text; "" matches every row. */
    protected abstract List<T> query(String text);

    protected abstract String nameOf(T row);

    /** The page Intent, carrying every extra the page reads. */
    protected abstract Intent pageIntent(T row);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_search_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            DatabaseHelper.copyDataBase(this, databaseName());
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }

        listView = findViewById(R.id.listView);
        // rows always holds the list on screen, so a position maps straight to its row.
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(pageIntent(rows.get(position))));
        showRows("");

        SearchView searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                showRows(newText);
                return true;
            }
        });
    }

    private void showRows(String text) {
        rows = query(text);
        List<String> names = new ArrayList<>();
        for (T row : rows) {
            names.add(nameOf(row));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
