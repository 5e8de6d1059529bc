/*
 * Mutable holder for one common-mineral entry: six text values set through the constructor and
 * read or replaced through getters and setters, with no validation, so nulls and any string pass
 * straight through.
 */
package mvpm.minerals.and.rocks;

public class DictCommonMineralsObjectModel {

    /**
     * Package-private, so code in this package can read or write the fields without the setters.
     */
    String mineralName, chemicalFormula, className, csystemCrystal, hardness, occurrence;

    /**
     * All six parameters are String, so passing two arguments in swapped order still compiles;
     * keep the call order matching this list.
     */
    public DictCommonMineralsObjectModel(String mineralName,
                                         String chemicalFormula,
                                         String className,
                                         String csystemCrystal,
                                         String hardness,
                                         String occurrence){

        this.mineralName = mineralName;
        this.chemicalFormula = chemicalFormula;
        this.className = className;
        this.csystemCrystal = csystemCrystal;
        this.hardness = hardness;
        this.occurrence = occurrence;

    }

    public String getMineralName() {
        return mineralName;
    }

    public String getChemicalFormula() {
        return chemicalFormula;
    }

    public String getClassName() {
        return className;
    }

    public String getCsystemCrystal() {
        return csystemCrystal;
    }

    public String getHardness() {
        return hardness;
    }

    public String getOccurrence() {
        return occurrence;
    }

    public void setMineralName(String mineralName) {
        this.mineralName = mineralName;
    }

    public void setChemicalFormula(String chemicalFormula) {
        this.chemicalFormula = chemicalFormula;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCsystemCrystal(String csystemCrystal) {
        this.csystemCrystal = csystemCrystal;
    }

    public void setHardness(String hardness) {
        this.hardness = hardness;
    }

    public void setOccurrence(String occurrence) {
        this.occurrence = occurrence;
    }
}
