package mvpm.minerals.and.rocks;

/**
 * Shows the diagrams and tables for microscopic identification. The images and captions are all
 * in the layout; the page around them is the Getting started one.
 */
public class OpticalMineralogyDiagrams extends ForewordActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_optical_mineralogy_diagrams;
    }
}
