package unnamed;

import com.obmevik.emailavn.data.entity.EmailFolder;

import java.util.Comparator;

/** Orders an account's folders by type: inbox, sent, drafts, spam, trash, outbox, then the others. */
public final class FolderComparator implements Comparator<EmailFolder> {
    public final int kind;

    public FolderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(EmailFolder a, EmailFolder b) {
        return Integer.compare(a.folderType, b.folderType);
    }
}
