package unnamed;

import com.obmevik.emailavn.utils.Utils;

import jakarta.mail.MessagingException;
import jakarta.mail.Part;

/** Names a mail part's file: its file name with MIME encoded-words decoded (null when it has none). */
public final class EmailSenderResolver {
    private EmailSenderResolver() {
    }

    public static String resolveFileName(Part part) throws MessagingException {
        String name = part.getFileName();
        return name == null ? null : Utils.decodeEncodedWords(name);
    }
}
