/*
 * Extends the sedimentary row model with texture and silica_content: the 15 shared columns go up
 * to DictionaryModelSedimentary and the two extra ones stay in this class, with getters for each.
 */
package mvpm.minerals.and.rocks.utils;

/**
 * igneous_sections_database adds texture and silica_content after geo_type; the constructor
 * follows that column order.
 */
public class DictionaryModelIgneous extends DictionaryModelSedimentary {
    private String texture;
    private String silica_content;

    public DictionaryModelIgneous(String rock_name, String geo_type, String texture, String silica_content,
                                  String grain_size_composition, String fast_rock_description, String appearance,
                                  String components, String geological_environment, String occurence,
                                  String reacthcl, String scratchglass, String uses, String image_hand_specimen_1,
                                  String image_hand_specimen_2, String image_parallel, String image_crossed) {
        // texture and silica_content are taken out of the positional list and the rest go up in
        // the parent's order; since every argument is a String, a swapped pair compiles and
        // silently misplaces values.
        super(rock_name, geo_type, grain_size_composition, fast_rock_description, appearance, components,
                geological_environment, occurence, reacthcl, scratchglass, uses, image_hand_specimen_1,
                image_hand_specimen_2, image_parallel, image_crossed);
        this.texture = texture;
        this.silica_content = silica_content;
    }

    public String getTexture() {
        return texture;
    }

    public String getSilica_content() {
        return silica_content;
    }
}
