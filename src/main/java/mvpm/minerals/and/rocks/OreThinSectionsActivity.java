/*
 * Lists ore minerals seen in thin section, using their own asset database and searching by mineral
 * name. A tap sends the row's optical, general and descriptive values and image names to
 * DefinitionOreActivity as String extras.
 */
package mvpm.minerals.and.rocks;

import android.content.Intent;

import java.util.List;

import mvpm.minerals.and.rocks.utils.DatabaseHelperOreThin;
import mvpm.minerals.and.rocks.utils.DictionaryModelOre;

public class OreThinSectionsActivity extends SearchListActivity<DictionaryModelOre> {

    @Override
    protected String databaseName() {
        // The asset that SearchListActivity copies before the first query.
        return DatabaseHelperOreThin.DBNAMEORE;
    }

    @Override
    protected List<DictionaryModelOre> query(String text) {
        // A new helper is built for each query; an empty string returns every ore row.
        return new DatabaseHelperOreThin(this).getListWord(text);
    }

    @Override
    protected String nameOf(DictionaryModelOre row) {
        // The list shows the ore mineral name, and the same value goes out as ore_MINERAL.
        return row.getOre_mineral_name();
    }

    /**
     * Keys must match what DefinitionOreActivity reads, spelling included, such as
     * ore_mineral_occurence; a mismatched key reaches the page as a missing extra.
     */
    @Override
    protected Intent pageIntent(DictionaryModelOre row) {
        // The page reads no field-of-view or copyright text, so those two columns are not sent.
        return new Intent(this, DefinitionOreActivity.class)
                .putExtra("ore_MINERAL", row.getOre_mineral_name())
                .putExtra("ore_thin_ppl_color_text", row.getOre_thin_ppl_color())
                .putExtra("ore_thin_ppl_reflectivity_text", row.getOre_thin_ppl_reflectivity())
                .putExtra("ore_thin_ppl_bireflectance_text", row.getOre_thin_ppl_bireflectance())
                .putExtra("ore_thin_ppl_reflection_text", row.getOre_thin_ppl_reflection())
                .putExtra("ore_thin_xpl_isotropy_text", row.getOre_thin_xpl_isotropy())
                .putExtra("ore_thin_xpl_reflections_text", row.getOre_thin_xpl_reflections())
                .putExtra("ore_general_formula_text", row.getOre_general_formula())
                .putExtra("ore_general_system_text", row.getOre_general_system())
                .putExtra("ore_general_color_text", row.getOre_general_color())
                .putExtra("ore_general_lustre_text", row.getOre_general_lustre())
                .putExtra("ore_general_hardness_text", row.getOre_general_hardness())
                .putExtra("ore_general_density_text", row.getOre_general_density())
                .putExtra("ore_other_observations_text", row.getOre_other_observations())
                .putExtra("ore_mineral_group", row.getOre_mineral_group())
                .putExtra("ore_mineral_occurence", row.getOre_mineral_occurence())
                .putExtra("ore_mineral_association", row.getOre_mineral_association())
                .putExtra("ore_mineral_abbreviation", row.getOre_mineral_abbreviation())
                .putExtra("ore_mineral_etymology", row.getOre_mineral_etymology())
                .putExtra("ore_IMAGE_parallel", row.getOre_IMAGE_parallel())
                .putExtra("ore_IMAGE_crossed", row.getOre_IMAGE_crossed())
                .putExtra("ore_IMAGE_hand_specimen", row.getOre_IMAGE_hand_specimen());
    }
}
