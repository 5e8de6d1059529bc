/*
 * Holds one mineral row as twelve Strings, set once in the constructor and read through getters.
 * CustomAdapterMinerals reads each getter into its own card view.
 */
package mvpm.minerals.and.rocks;

/**
 * Holds one row of the handbook of mineralogy table, every value as the String read from the
 * database.
 */
public class DictMineralsObjectModel {

    /**
     * Package-private, so code in this package can reach the fields without the getters.
     */
    String mineralName, chemical, elements, system, age, imaStatus, imaNumber, country,
            yearPublished, structural, fleischers, notes;

    /**
     * All twelve parameters are Strings, so swapping two arguments still compiles but puts the
     * values on the wrong rows of the card; keep the order the same as the column order used by
     * the caller.
     */
    public DictMineralsObjectModel(String mineralName,
                                   String chemical,
                                   String elements,
                                   String system,
                                   String age,
                                   String imaStatus,
                                   String imaNumber,
                                   String country,
                                   String yearPublished,
                                   String structural,
                                   String fleischers,
                                   String notes){

        this.mineralName = mineralName;
        this.chemical = chemical;
        this.elements = elements;
        this.system = system;
        this.age = age;
        this.imaStatus = imaStatus;
        this.imaNumber = imaNumber;
        this.country = country;
        this.yearPublished = yearPublished;
        this.structural = structural;
        this.fleischers = fleischers;
        this.notes = notes;
    }

    /**
     * The getters only return the stored value; nothing is trimmed or parsed here.
     */
    public String getMineralName() {
        return mineralName;
    }

    public String getChemical() {
        return chemical;
    }

    public String getElements() {
        return elements;
    }

    public String getSystem() {
        return system;
    }

    public String getAge() {
        return age;
    }

    public String getImaStatus() {
        return imaStatus;
    }

    public String getImaNumber() {
        return imaNumber;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The year is kept as a String, not a number.
     */
    public String getYearPublished() {
        return yearPublished;
    }

    public String getStructural() {
        return structural;
    }

    /**
     * Read by CustomAdapterMinerals into textViewFleischers.
     */
    public String getFleischers() {
        return fleischers;
    }

    public String getNotes() {
        return notes;
    }
}
