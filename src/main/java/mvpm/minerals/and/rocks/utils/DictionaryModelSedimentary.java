/*
 * Holds the 15 text columns of one rock row and returns them through getters;
 * DictionaryModelMetamorphic and DictionaryModelIgneous reuse the fields and constructor. Values
 * are stored as given, with no checks.
 */
package mvpm.minerals.and.rocks.utils;

/**
 * One row of sedimentary_sections_database; the metamorphic and igneous models reuse these 15
 * fields. The constructor is positional and follows the column order.
 */
public class DictionaryModelSedimentary {
    /**
     * Fields are private, so subclasses read them only through the getters below.
     */
    private String rock_name;
    private String geo_type;
    private String grain_size_composition;
    private String fast_rock_description;
    private String appearance;
    private String components;
    private String geological_environment;
    private String occurence;
    private String reacthcl;
    private String scratchglass;
    private String uses;
    private String image_hand_specimen_1;
    private String image_hand_specimen_2;
    private String image_parallel;
    private String image_crossed;

    /**
     * Assigns each argument to the field of the same name; a null argument is kept as null, and a
     * swapped pair of Strings is not detected.
     */
    public DictionaryModelSedimentary(String rock_name, String geo_type, String grain_size_composition,
                                      String fast_rock_description, String appearance, String components,
                                      String geological_environment, String occurence, String reacthcl,
                                      String scratchglass, String uses, String image_hand_specimen_1,
                                      String image_hand_specimen_2, String image_parallel, String image_crossed) {
        this.rock_name = rock_name;
        this.geo_type = geo_type;
        this.grain_size_composition = grain_size_composition;
        this.fast_rock_description = fast_rock_description;
        this.appearance = appearance;
        this.components = components;
        this.geological_environment = geological_environment;
        this.occurence = occurence;
        this.reacthcl = reacthcl;
        this.scratchglass = scratchglass;
        this.uses = uses;
        this.image_hand_specimen_1 = image_hand_specimen_1;
        this.image_hand_specimen_2 = image_hand_specimen_2;
        this.image_parallel = image_parallel;
        this.image_crossed = image_crossed;
    }

    /**
     * Getters return stored values unchanged; callers must handle null themselves.
     */
    public String getRock_name() {
        return rock_name;
    }

    public String getGeo_type() {
        return geo_type;
    }

    public String getGrain_size_composition() {
        return grain_size_composition;
    }

    public String getFast_rock_description() {
        return fast_rock_description;
    }

    public String getAppearance() {
        return appearance;
    }

    public String getComponents() {
        return components;
    }

    public String getGeological_environment() {
        return geological_environment;
    }

    public String getOccurence() {
        return occurence;
    }

    /**
     * Returns the reacthcl text exactly as stored; no boolean is derived from it.
     */
    public String getReacthcl() {
        return reacthcl;
    }

    public String getScratchglass() {
        return scratchglass;
    }

    public String getUses() {
        return uses;
    }

    /**
     * Two hand-specimen image values are kept separately, in the order the constructor received
     * them.
     */
    public String getImage_hand_specimen_1() {
        return image_hand_specimen_1;
    }

    public String getImage_hand_specimen_2() {
        return image_hand_specimen_2;
    }

    /**
     * image_parallel and image_crossed come last in the column order, after uses and the two
     * hand-specimen values.
     */
    public String getImage_parallel() {
        return image_parallel;
    }

    public String getImage_crossed() {
        return image_crossed;
    }
}
