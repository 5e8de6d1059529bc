/*
 * Holds one ore mineral row as 24 strings: the constructor copies each argument into the field of
 * the same name, and the getters hand them back. No value is checked, converted or parsed, so
 * numbers such as hardness or density stay text exactly as given. Nothing changes the fields after
 * construction.
 */
package mvpm.minerals.and.rocks.utils;

/**
 * One row of ore_sections_database, fields in its column order. Like DictionaryModel, the
 * constructor is positional, so callers must keep that order.
 */
public class DictionaryModelOre {
    /**
     * Field order matches the constructor's parameter order, which the class comment ties to the
     * table's column order.
     */
    private String ore_mineral_name;
    private String ore_thin_ppl_color;
    private String ore_thin_ppl_reflectivity;
    private String ore_thin_ppl_bireflectance;
    private String ore_thin_ppl_reflection;
    private String ore_thin_xpl_isotropy;
    private String ore_thin_xpl_reflections;
    /**
     * Descriptive properties are kept as free text, not numbers, so a value such as a hardness
     * range is stored whole.
     */
    private String ore_general_formula;
    private String ore_general_system;
    private String ore_general_color;
    private String ore_general_lustre;
    private String ore_general_hardness;
    private String ore_general_density;
    private String ore_other_observations;
    /**
     * Group, occurrence, association, abbreviation and etymology are plain strings too; no lookup
     * or normalising happens here.
     */
    private String ore_mineral_group;
    private String ore_mineral_occurence;
    private String ore_mineral_association;
    private String ore_mineral_abbreviation;
    private String ore_mineral_etymology;
    /**
     * The image fields hold only the stored string; nothing in this class loads or checks an
     * image.
     */
    private String ore_IMAGE_parallel;
    private String ore_IMAGE_crossed;
    private String ore_IMAGE_hand_specimen;
    private String ore_microscopic_fov;
    private String ore_microscopic_copyright;

    /**
     * Every parameter is a String, so a call with two arguments swapped still compiles; the
     * mistake shows only as text in the wrong field. A null argument is stored and later returned
     * as null.
     */
    public DictionaryModelOre(String ore_mineral_name, String ore_thin_ppl_color, String ore_thin_ppl_reflectivity,
                              String ore_thin_ppl_bireflectance, String ore_thin_ppl_reflection,
                              String ore_thin_xpl_isotropy, String ore_thin_xpl_reflections,
                              String ore_general_formula, String ore_general_system, String ore_general_color,
                              String ore_general_lustre, String ore_general_hardness, String ore_general_density,
                              String ore_other_observations, String ore_mineral_group,
                              String ore_mineral_occurence, String ore_mineral_association,
                              String ore_mineral_abbreviation, String ore_mineral_etymology,
                              String ore_IMAGE_parallel, String ore_IMAGE_crossed, String ore_IMAGE_hand_specimen,
                              String ore_microscopic_fov, String ore_microscopic_copyright) {
        // Plain assignment, one per parameter, with no copying or trimming.
        this.ore_mineral_name = ore_mineral_name;
        this.ore_thin_ppl_color = ore_thin_ppl_color;
        this.ore_thin_ppl_reflectivity = ore_thin_ppl_reflectivity;
        this.ore_thin_ppl_bireflectance = ore_thin_ppl_bireflectance;
        this.ore_thin_ppl_reflection = ore_thin_ppl_reflection;
        this.ore_thin_xpl_isotropy = ore_thin_xpl_isotropy;
        this.ore_thin_xpl_reflections = ore_thin_xpl_reflections;
        this.ore_general_formula = ore_general_formula;
        this.ore_general_system = ore_general_system;
        this.ore_general_color = ore_general_color;
        this.ore_general_lustre = ore_general_lustre;
        this.ore_general_hardness = ore_general_hardness;
        this.ore_general_density = ore_general_density;
        this.ore_other_observations = ore_other_observations;
        this.ore_mineral_group = ore_mineral_group;
        this.ore_mineral_occurence = ore_mineral_occurence;
        this.ore_mineral_association = ore_mineral_association;
        this.ore_mineral_abbreviation = ore_mineral_abbreviation;
        this.ore_mineral_etymology = ore_mineral_etymology;
        this.ore_IMAGE_parallel = ore_IMAGE_parallel;
        this.ore_IMAGE_crossed = ore_IMAGE_crossed;
        this.ore_IMAGE_hand_specimen = ore_IMAGE_hand_specimen;
        this.ore_microscopic_fov = ore_microscopic_fov;
        this.ore_microscopic_copyright = ore_microscopic_copyright;
    }

    /**
     * Each getter returns the stored field as is, null included.
     */
    public String getOre_mineral_name() {
        return ore_mineral_name;
    }

    public String getOre_thin_ppl_color() {
        return ore_thin_ppl_color;
    }

    public String getOre_thin_ppl_reflectivity() {
        return ore_thin_ppl_reflectivity;
    }

    public String getOre_thin_ppl_bireflectance() {
        return ore_thin_ppl_bireflectance;
    }

    public String getOre_thin_ppl_reflection() {
        return ore_thin_ppl_reflection;
    }

    public String getOre_thin_xpl_isotropy() {
        return ore_thin_xpl_isotropy;
    }

    public String getOre_thin_xpl_reflections() {
        return ore_thin_xpl_reflections;
    }

    public String getOre_general_formula() {
        return ore_general_formula;
    }

    public String getOre_general_system() {
        return ore_general_system;
    }

    public String getOre_general_color() {
        return ore_general_color;
    }

    public String getOre_general_lustre() {
        return ore_general_lustre;
    }

    public String getOre_general_hardness() {
        return ore_general_hardness;
    }

    public String getOre_general_density() {
        return ore_general_density;
    }

    public String getOre_other_observations() {
        return ore_other_observations;
    }

    public String getOre_mineral_group() {
        return ore_mineral_group;
    }

    public String getOre_mineral_occurence() {
        return ore_mineral_occurence;
    }

    public String getOre_mineral_association() {
        return ore_mineral_association;
    }

    public String getOre_mineral_abbreviation() {
        return ore_mineral_abbreviation;
    }

    public String getOre_mineral_etymology() {
        return ore_mineral_etymology;
    }

    /**
     * Returns the string given as ore_IMAGE_parallel, unchanged.
     */
    public String getOre_IMAGE_parallel() {
        return ore_IMAGE_parallel;
    }

    public String getOre_IMAGE_crossed() {
        return ore_IMAGE_crossed;
    }

    public String getOre_IMAGE_hand_specimen() {
        return ore_IMAGE_hand_specimen;
    }
}
