/*
 * Lists sedimentary rocks from their own asset database and searches by rock name. It also owns
 * rockPageIntent, which the igneous and metamorphic lists call to build the extras their pages
 * share, so a new shared field is added once there.
 */
package mvpm.minerals.and.rocks;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import mvpm.minerals.and.rocks.utils.DatabaseHelperSedimentaryThin;
import mvpm.minerals.and.rocks.utils.DictionaryModelSedimentary;

public class SedimentaryRocksActivity extends SearchListActivity<DictionaryModelSedimentary> {

    /**
     * The Intent for a rock page with the 15 extras the sedimentary, metamorphic and igneous pages
     * all read; the igneous list adds its two own.
     */
    static Intent rockPageIntent(Context context, Class<?> page, DictionaryModelSedimentary rock) {
        // The target page is passed in, so the same extras serve all three rock pages; geo_type
        // goes out under the key type.
        return new Intent(context, page)
                .putExtra("rock_name", rock.getRock_name())
                .putExtra("type", rock.getGeo_type())
                .putExtra("grain_size_composition", rock.getGrain_size_composition())
                .putExtra("fast_rock_description", rock.getFast_rock_description())
                .putExtra("appearance", rock.getAppearance())
                .putExtra("components", rock.getComponents())
                .putExtra("geological_environment", rock.getGeological_environment())
                .putExtra("occurence", rock.getOccurence())
                .putExtra("reacthcl", rock.getReacthcl())
                .putExtra("scratchglass", rock.getScratchglass())
                .putExtra("uses", rock.getUses())
                .putExtra("IMAGE_hand_specimen_1", rock.getImage_hand_specimen_1())
                .putExtra("IMAGE_hand_specimen_2", rock.getImage_hand_specimen_2())
                .putExtra("IMAGE_parallel", rock.getImage_parallel())
                .putExtra("IMAGE_crossed", rock.getImage_crossed());
    }

    @Override
    protected String databaseName() {
        // The asset that SearchListActivity copies before the first query.
        return DatabaseHelperSedimentaryThin.DBNAMESEDIMENTARY;
    }

    @Override
    protected List<DictionaryModelSedimentary> query(String text) {
        // A new helper on each query; an empty string lists every row.
        return new DatabaseHelperSedimentaryThin(this).getListWord(text);
    }

    @Override
    protected String nameOf(DictionaryModelSedimentary row) {
        // The rock name is both the list entry and the rock_name extra.
        return row.getRock_name();
    }

    @Override
    protected Intent pageIntent(DictionaryModelSedimentary row) {
        return rockPageIntent(this, DefinitionSedimentaryActivity.class, row);
    }
}
