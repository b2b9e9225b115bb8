/*
 * Concrete MessageBuilder that only passes its default instance to the superclass.
 */
package unnamed;

public final class MessageWrapper2 extends MessageBuilder {
    public MessageWrapper2(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
