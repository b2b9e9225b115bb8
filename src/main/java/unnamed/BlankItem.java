/*
 * A list entry whose view type is 4 and whose string form is ":blank".
 */
package unnamed;

public final class BlankItem extends ListItem {
    @Override
    public final int getViewType() {
        return 4;
    }

    @Override
    public final String toString() {
        return ":blank";
    }
}
