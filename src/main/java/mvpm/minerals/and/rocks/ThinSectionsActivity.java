/*
 * Lists rock-forming minerals for thin-section identification, from their own asset database,
 * showing and searching by each row's id. A tap opens DefinitionActivity with the row's captions,
 * fields of view, credits, optical, general and descriptive values and image names as String
 * extras.
 */
package mvpm.minerals.and.rocks;

import android.content.Intent;

import java.util.List;

import mvpm.minerals.and.rocks.utils.DatabaseHelperThin;
import mvpm.minerals.and.rocks.utils.DictionaryModel;

public class ThinSectionsActivity extends SearchListActivity<DictionaryModel> {

    @Override
    protected String databaseName() {
        // The asset copied to the databases folder before the first query.
        return DatabaseHelperThin.DBNAMETHIN;
    }

    @Override
    protected List<DictionaryModel> query(String text) {
        // A new helper is built for each query; an empty string returns every row.
        return new DatabaseHelperThin(this).getListWord(text);
    }

    @Override
    protected String nameOf(DictionaryModel row) {
        // The id is the name shown in the list and is also sent as MINERAL.
        return row.getId();
    }

    /**
     * The keys must match what DefinitionActivity reads, including their case, as with MINERAL,
     * PPL_caption and thin_xpl_2v_text; a wrong key reaches the page as a missing extra.
     */
    @Override
    protected Intent pageIntent(DictionaryModel row) {
        // gallery_image is not shown by the page, so it is not sent.
        return new Intent(this, DefinitionActivity.class)
                .putExtra("MINERAL", row.getId())
                .putExtra("IMAGE_parallel", row.getParallel())
                .putExtra("PPL_caption", row.getPplcaptionText())
                .putExtra("IMAGE_crossed", row.getCrossed())
                .putExtra("XPL_caption", row.getXplcaptionText())
                .putExtra("Microscopic_fov", row.getMicroscopicfov_text())
                .putExtra("Microscopic_copyright", row.getMicroscopic_copyright())
                .putExtra("IMAGE_hand_specimen", row.getSpecimen())
                .putExtra("HAND_fov", row.getHandfov_text())
                .putExtra("HAND_caption", row.getHandcaption_text())
                .putExtra("HAND_copyright", row.getHand_copyright())
                .putExtra("thin_ppl_relief_text", row.getPpl_relief())
                .putExtra("thin_ppl_form_text", row.getPpl_form())
                .putExtra("thin_ppl_color_text", row.getPpl_color())
                .putExtra("thin_ppl_pleochroism_text", row.getPpl_pleochroism())
                .putExtra("thin_ppl_cleavage_text", row.getPpl_cleavage())
                .putExtra("thin_xpl_isotropy_text", row.getXpl_isotropy())
                .putExtra("thin_xpl_interference_text", row.getXpl_interference())
                .putExtra("thin_xpl_extinction_text", row.getXpl_extinction())
                .putExtra("thin_xpl_twins_text", row.getXpl_twins())
                .putExtra("thin_xpl_uniaxial_text", row.getXpl_uniaxial())
                .putExtra("thin_xpl_2v_text", row.getXpl_2v())
                .putExtra("general_formula_text", row.getGeneral_formula())
                .putExtra("general_system_text", row.getGeneral_system())
                .putExtra("general_color_text", row.getGeneral_color())
                .putExtra("general_lustre_text", row.getGeneral_lustre())
                .putExtra("general_hardness_text", row.getGeneral_hardness())
                .putExtra("general_density_text", row.getGeneral_density())
                .putExtra("thin_distinguishing", row.getThin_distinguishing())
                .putExtra("other_observations_text", row.getOther_observations())
                .putExtra("mineral_group", row.getMineral_group())
                .putExtra("mineral_alteration", row.getMineral_alteration())
                .putExtra("mineral_occurence", row.getMineral_occurence())
                .putExtra("mineral_association", row.getMineral_association())
                .putExtra("mineral_abbreviation", row.getMineral_abbreviation())
                .putExtra("mineral_etymology", row.getMineral_etymology());
    }
}
