/*
 * Mutable pair of an element name and a mineral string, set by the constructor and changed by
 * setters without any checks.
 */
package mvpm.minerals.and.rocks;

public class DictMineralogyOfElementsObjectModel {

    /**
     * Package-private fields, reachable without the accessors from this package.
     */
    String elementName, mineral;

    public DictMineralogyOfElementsObjectModel(String elementName, String mineral){

        this.elementName = elementName;
        this.mineral = mineral;
    }

    public String getElementName() {
        return elementName;
    }

    public String getMineral() {
        return mineral;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setMineral(String mineral) {
        this.mineral = mineral;
    }
}
