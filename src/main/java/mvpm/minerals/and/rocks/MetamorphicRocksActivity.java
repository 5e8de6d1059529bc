/*
 * Lists metamorphic rocks from their own database and searches by rock name. A tap opens the
 * sedimentary-style page, with images read from the metamorphic folder.
 */
package mvpm.minerals.and.rocks;

import android.content.Intent;

import java.util.List;

import mvpm.minerals.and.rocks.utils.DatabaseHelperMetamorphicThin;
import mvpm.minerals.and.rocks.utils.DictionaryModelMetamorphic;

public class MetamorphicRocksActivity extends SearchListActivity<DictionaryModelMetamorphic> {

    @Override
    protected String databaseName() {
        return DatabaseHelperMetamorphicThin.DBNAMEMETA;
    }

    @Override
    protected List<DictionaryModelMetamorphic> query(String text) {
        // A new helper is built on each text change.
        return new DatabaseHelperMetamorphicThin(this).getListWord(text);
    }

    @Override
    protected String nameOf(DictionaryModelMetamorphic row) {
        return row.getRock_name();
    }

    @Override
    protected Intent pageIntent(DictionaryModelMetamorphic row) {
        // Only the shared rock extras; the metamorphic page reads no extras of its own.
        return SedimentaryRocksActivity.rockPageIntent(this, DefinitionMetamorphicActivity.class, row);
    }
}
