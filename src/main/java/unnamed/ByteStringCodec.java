package unnamed;

/** The marker interface MailUtils names as its supertype; it declares nothing that MailUtils overrides. */
public interface ByteStringCodec {
}
