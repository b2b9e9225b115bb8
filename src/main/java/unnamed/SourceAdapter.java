/*
 * Final subclass that hands its AdapterSource unchanged to SourceAdapterBase.
 */
package unnamed;

public final class SourceAdapter extends SourceAdapterBase {

    public SourceAdapter(AdapterSource source) {
        super(source);
    }
}
