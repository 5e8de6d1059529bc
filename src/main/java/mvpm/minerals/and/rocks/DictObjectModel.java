package mvpm.minerals.and.rocks;

/**
 * One term of the geological dictionary: the word, its word type and its definition.
 */
public class DictObjectModel {

    String word, wordtype, definition;

    public DictObjectModel(String word, String wordtype, String definition){

        this.word = word;
        this.wordtype = wordtype;
        this.definition = definition;
    }

    public String getWord() {
        return word;
    }

    public String getWordtype() {
        return wordtype;
    }

    public String getDefinition() {
        return definition;
    }
}
