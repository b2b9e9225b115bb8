/*
 * Takes the first list element as a String, stores it as the owning bridge's alias and returns
 * that same value as the converted result.
 */
package unnamed;

import java.util.ArrayList;

public final class StringArgumentHandler implements ArgumentConverter {
    public final AbstractBridge owner;

    public StringArgumentHandler(AbstractBridge abstractBridge) {
        this.owner = abstractBridge;
    }

    @Override
    public final Object convert(ArrayList list,ExecutionContext executionContext) {
        AbstractBridge abstractBridge = owner;
        // Reads index 0 as a String; the execution context is not used.
        Object argument = Logger.getArgument(list,0,String.class);
        abstractBridge.alias=(String)argument;
        return argument;
    }
}
