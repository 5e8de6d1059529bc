package mvpm.minerals.and.rocks;

/**
 * One rock of the Handbook of Rocks: name, type and description, as shown on a card.
 */
public class DictRocksObjectModel {

    String rockName, rockType, rockDescription;

    public DictRocksObjectModel(String rockName, String rockType, String rockDescription){

        this.rockName = rockName;
        this.rockType = rockType;
        this.rockDescription = rockDescription;
    }

    public String getRockName() {
        return rockName;
    }

    public String getRockType() {
        return rockType;
    }

    public String getRockDescription() {
        return rockDescription;
    }
}
