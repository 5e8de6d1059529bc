/*
 * Lists igneous rocks from their own asset database, searching by rock name. A tap opens
 * DefinitionIgneousActivity with the shared rock extras plus texture and silica content.
 */
package mvpm.minerals.and.rocks;

import android.content.Intent;

import java.util.List;

import mvpm.minerals.and.rocks.utils.DatabaseHelperIgneousThin;
import mvpm.minerals.and.rocks.utils.DictionaryModelIgneous;

public class IgneousRocksActivity extends SearchListActivity<DictionaryModelIgneous> {

    @Override
    protected String databaseName() {
        return DatabaseHelperIgneousThin.DBNAMEIGN;
    }

    @Override
    protected List<DictionaryModelIgneous> query(String text) {
        // A new helper is built on every query.
        return new DatabaseHelperIgneousThin(this).getListWord(text);
    }

    @Override
    protected String nameOf(DictionaryModelIgneous row) {
        return row.getRock_name();
    }

    @Override
    protected Intent pageIntent(DictionaryModelIgneous row) {
        // Adds the two extras that only the igneous page reads to the shared rock Intent.
        return SedimentaryRocksActivity.rockPageIntent(this, DefinitionIgneousActivity.class, row)
                .putExtra("texture", row.getTexture())
                .putExtra("silica_content", row.getSilica_content());
    }
}
