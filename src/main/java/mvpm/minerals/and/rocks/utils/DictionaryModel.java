/*
 * Holds one record of 37 text values in private fields. All of them are set at once by the
 * constructor and then read or replaced one at a time through a getter and setter per field. No
 * method checks, converts or combines values, so a null or empty string passed in comes back
 * unchanged. Instances are mutable, so a change made through a setter is seen by every holder of
 * the same object.
 */
package mvpm.minerals.and.rocks.utils;

public class DictionaryModel {
    /**
     * id is kept as a String like every other field, so any numeric meaning is left to the code
     * that reads it.
     */
    private String id;
    /**
     * Fields are declared in the same order as the constructor's parameters, from id first to
     * gallery_image last.
     */
    private String parallel;
    private String pplcaptionText;
    private String crossed;
    private String xplcaptionText;
    private String microscopicfov_text;
    private String microscopic_copyright;
    private String specimen;
    private String handfov_text;
    private String handcaption_text;
    private String hand_copyright;
    /**
     * The five ppl_ fields, from ppl_relief to ppl_cleavage, sit together here and in the
     * constructor's parameter list.
     */
    private String ppl_relief;
    private String ppl_form;
    private String ppl_color;
    private String ppl_pleochroism;
    private String ppl_cleavage;
    /**
     * The six xpl_ fields, from xpl_isotropy to xpl_2v, follow the ppl_ block in both the
     * declarations and the constructor.
     */
    private String xpl_isotropy;
    private String xpl_interference;
    private String xpl_extinction;
    private String xpl_twins;
    private String xpl_uniaxial;
    private String xpl_2v;
    /**
     * The six general_ fields run from general_formula to general_density, in the same order as
     * their constructor parameters.
     */
    private String general_formula;
    private String general_system;
    private String general_color;
    private String general_lustre;
    private String general_hardness;
    private String general_density;
    private String thin_distinguishing;
    private String other_observations;
    /**
     * The six mineral_ fields, from mineral_group to mineral_etymology, come just before
     * gallery_image, which is the last field and the last parameter.
     */
    private String mineral_group;
    private String mineral_alteration;
    private String mineral_occurence;
    private String mineral_association;
    private String mineral_abbreviation;
    private String mineral_etymology;
    private String gallery_image;

    // Constructor, getters, and setters

    public DictionaryModel(String id, String parallel, String pplcaptionText, String crossed, String xplcaptionText,
                           String microscopicfov_text, String microscopic_copyright, String specimen,
                           String handfov_text, String handcaption_text, String hand_copyright, String ppl_relief,
                           String ppl_form, String ppl_color, String ppl_pleochroism, String ppl_cleavage,
                           String xpl_isotropy, String xpl_interference, String xpl_extinction, String xpl_twins,
                           String xpl_uniaxial, String xpl_2v, String general_formula, String general_system,
                           String general_color, String general_lustre, String general_hardness, String general_density,
                           String thin_distinguishing, String other_observations, String mineral_group,
                           String mineral_alteration, String mineral_occurence, String mineral_association,
                           String mineral_abbreviation, String mineral_etymology, String gallery_image) {
        // All 37 parameters are Strings passed by position, so swapping two arguments still
        // compiles and silently stores each value in the other's field. Callers must keep exactly
        // this order.
        this.id = id;
        this.parallel = parallel;
        this.pplcaptionText = pplcaptionText;
        this.crossed = crossed;
        this.xplcaptionText = xplcaptionText;
        this.microscopicfov_text = microscopicfov_text;
        this.microscopic_copyright = microscopic_copyright;
        this.specimen = specimen;
        this.handfov_text = handfov_text;
        this.handcaption_text = handcaption_text;
        this.hand_copyright = hand_copyright;
        this.ppl_relief = ppl_relief;
        this.ppl_form = ppl_form;
        this.ppl_color = ppl_color;
        this.ppl_pleochroism = ppl_pleochroism;
        this.ppl_cleavage = ppl_cleavage;
        this.xpl_isotropy = xpl_isotropy;
        this.xpl_interference = xpl_interference;
        this.xpl_extinction = xpl_extinction;
        this.xpl_twins = xpl_twins;
        this.xpl_uniaxial = xpl_uniaxial;
        this.xpl_2v = xpl_2v;
        this.general_formula = general_formula;
        this.general_system = general_system;
        this.general_color = general_color;
        this.general_lustre = general_lustre;
        this.general_hardness = general_hardness;
        this.general_density = general_density;
        this.thin_distinguishing = thin_distinguishing;
        this.other_observations = other_observations;
        this.mineral_group = mineral_group;
        this.mineral_alteration = mineral_alteration;
        this.mineral_occurence = mineral_occurence;
        this.mineral_association = mineral_association;
        this.mineral_abbreviation = mineral_abbreviation;
        this.mineral_etymology = mineral_etymology;
        this.gallery_image = gallery_image;
    }

    /**
     * Each getter returns its field directly with no default substitution, so a field given null
     * in the constructor or a setter returns null here.
     */
    public String getId() {
        return id;
    }
    public String getParallel() {
        return parallel;
    }
    public String getPplcaptionText() {
        return pplcaptionText;
    }
    public String getCrossed() {
        return crossed;
    }
    public String getXplcaptionText() {
        return xplcaptionText;
    }
    public String getMicroscopicfov_text() {
        return microscopicfov_text;
    }

    public String getMicroscopic_copyright() {
        return microscopic_copyright;
    }

    public String getSpecimen() {
        return specimen;
    }

    public String getHandfov_text() {
        return handfov_text;
    }

    public String getHandcaption_text() {
        return handcaption_text;
    }

    public String getHand_copyright() {
        return hand_copyright;
    }

    public String getPpl_relief() {
        return ppl_relief;
    }

    public String getPpl_form() {
        return ppl_form;
    }

    public String getPpl_color() {
        return ppl_color;
    }

    public String getPpl_pleochroism() {
        return ppl_pleochroism;
    }

    public String getPpl_cleavage() {
        return ppl_cleavage;
    }

    public String getXpl_isotropy() {
        return xpl_isotropy;
    }

    public String getXpl_interference() {
        return xpl_interference;
    }

    public String getXpl_extinction() {
        return xpl_extinction;
    }

    public String getXpl_twins() {
        return xpl_twins;
    }

    public String getXpl_uniaxial() {
        return xpl_uniaxial;
    }

    public String getXpl_2v() {
        return xpl_2v;
    }

    public String getGeneral_formula() {
        return general_formula;
    }

    public String getGeneral_system() {
        return general_system;
    }

    public String getGeneral_color() {
        return general_color;
    }

    public String getGeneral_lustre() {
        return general_lustre;
    }

    public String getGeneral_hardness() {
        return general_hardness;
    }

    public String getGeneral_density() {
        return general_density;
    }

    public String getThin_distinguishing() {
        return thin_distinguishing;
    }

    public String getOther_observations() {
        return other_observations;
    }

    public String getMineral_group() {
        return mineral_group;
    }

    public String getMineral_alteration() {
        return mineral_alteration;
    }

    public String getMineral_occurence() {
        return mineral_occurence;
    }

    public String getMineral_association() {
        return mineral_association;
    }

    public String getMineral_abbreviation() {
        return mineral_abbreviation;
    }

    public String getMineral_etymology() {
        return mineral_etymology;
    }

    /**
     * gallery_image is returned as stored. Nothing in this class relates it to any other field.
     */
    public String getGallery_image() {
        return gallery_image;
    }

    /**
     * Each setter overwrites one field with no check, so null or empty values are accepted and are
     * returned later by the matching getter.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setParallel(String parallel) {
        this.parallel = parallel;
    }

    public void setPplcaptionText(String pplcaptionText) {
        this.pplcaptionText = pplcaptionText;
    }

    public void setCrossed(String crossed) {
        this.crossed = crossed;
    }

    public void setXplcaptionText(String xplcaptionText) {
        this.xplcaptionText = xplcaptionText;
    }

    public void setMicroscopicfov_text(String microscopicfov_text) {
        this.microscopicfov_text = microscopicfov_text;
    }

    public void setMicroscopic_copyright(String microscopic_copyright) {
        this.microscopic_copyright = microscopic_copyright;
    }
    public void setSpecimen(String specimen) {
        this.specimen = specimen;
    }

    public void setHandfov_text(String handfov_text) {
        this.handfov_text = handfov_text;
    }

    public void setHandcaption_text(String handcaption_text) {
        this.handcaption_text = handcaption_text;
    }

    public void setHand_copyright(String hand_copyright) {
        this.hand_copyright = hand_copyright;
    }

    public void setPpl_relief(String ppl_relief) {
        this.ppl_relief = ppl_relief;
    }

    public void setPpl_form(String ppl_form) {
        this.ppl_form = ppl_form;
    }

    public void setPpl_color(String ppl_color) {
        this.ppl_color = ppl_color;
    }

    public void setPpl_pleochroism(String ppl_pleochroism) {
        this.ppl_pleochroism = ppl_pleochroism;
    }

    public void setPpl_cleavage(String ppl_cleavage) {
        this.ppl_cleavage = ppl_cleavage;
    }

    public void setXpl_isotropy(String xpl_isotropy) {
        this.xpl_isotropy = xpl_isotropy;
    }

    public void setXpl_interference(String xpl_interference) {
        this.xpl_interference = xpl_interference;
    }

    public void setXpl_extinction(String xpl_extinction) {
        this.xpl_extinction = xpl_extinction;
    }

    public void setXpl_twins(String xpl_twins) {
        this.xpl_twins = xpl_twins;
    }

    public void setXpl_uniaxial(String xpl_uniaxial) {
        this.xpl_uniaxial = xpl_uniaxial;
    }

    public void setXpl_2v(String xpl_2v) {
        this.xpl_2v = xpl_2v;
    }

    public void setGeneral_formula(String general_formula) {
        this.general_formula = general_formula;
    }

    public void setGeneral_system(String general_system) {
        this.general_system = general_system;
    }

    public void setGeneral_color(String general_color) {
        this.general_color = general_color;
    }

    public void setGeneral_lustre(String general_lustre) {
        this.general_lustre = general_lustre;
    }

    public void setGeneral_hardness(String general_hardness) {
        this.general_hardness = general_hardness;
    }

    public void setGeneral_density(String general_density) {
        this.general_density = general_density;
    }

    public void setThin_distinguishing(String thin_distinguishing) {
        this.thin_distinguishing = thin_distinguishing;
    }

    public void setOther_observations(String other_observations) {
        this.other_observations = other_observations;
    }

    public void setMineral_group(String mineral_group) {
        this.mineral_group = mineral_group;
    }

    public void setMineral_alteration(String mineral_alteration) {
        this.mineral_alteration = mineral_alteration;
    }

    public void setMineral_occurence(String mineral_occurence) {
        this.mineral_occurence = mineral_occurence;
    }

    public void setMineral_association(String mineral_association) {
        this.mineral_association = mineral_association;
    }

    public void setMineral_abbreviation(String mineral_abbreviation) {
        this.mineral_abbreviation = mineral_abbreviation;
    }

    public void setMineral_etymology(String mineral_etymology) {
        this.mineral_etymology = mineral_etymology;
    }

    /**
     * Setting gallery_image changes only this instance's field; the other 36 fields keep their
     * current values.
     */
    public void setGallery_image(String gallery_image) {
        this.gallery_image = gallery_image;
    }



}
