package mvpm.minerals.and.rocks;

/** The sedimentary rock page, with its images read from the metamorphic asset folder. */
public class DefinitionMetamorphicActivity extends DefinitionSedimentaryActivity {

    @Override
    protected String imageFolder() {
        return "rocks/metamorphic/";
    }
}
