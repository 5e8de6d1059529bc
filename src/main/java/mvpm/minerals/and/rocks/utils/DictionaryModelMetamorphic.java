/*
 * Adds no fields or methods, so a metamorphic row is read exactly like a
 * DictionaryModelSedimentary through the inherited getters, under its own type name.
 */
package mvpm.minerals.and.rocks.utils;

/**
 * metamorphic_sections_database has the same 15 columns as the sedimentary table.
 */
public class DictionaryModelMetamorphic extends DictionaryModelSedimentary {
    public DictionaryModelMetamorphic(String rock_name, String geo_type, String grain_size_composition,
                                      String fast_rock_description, String appearance, String components,
                                      String geological_environment, String occurence, String reacthcl,
                                      String scratchglass, String uses, String image_hand_specimen_1,
                                      String image_hand_specimen_2, String image_parallel, String image_crossed) {
        // Arguments are passed through unchanged and in the same order; all are Strings, so the
        // compiler cannot catch two of them swapped.
        super(rock_name, geo_type, grain_size_composition, fast_rock_description, appearance, components,
                geological_environment, occurence, reacthcl, scratchglass, uses, image_hand_specimen_1,
                image_hand_specimen_2, image_parallel, image_crossed);
    }
}
