/*
 * Combines one OutputHandler and one InputHandler into a single object that implements both,
 * passing each call unchanged to the matching handler.
 */
package unnamed;

public final class PairedDelegate implements OutputHandler, InputHandler {
    public final OutputHandler outputHandler;
    public final InputHandler inputHandler;

    public PairedDelegate(OutputHandler outputHandler, InputHandler inputHandler) {
        this.outputHandler = outputHandler;
        this.inputHandler = inputHandler;
    }

    @Override // unnamed.InputHandler
    public final void handleInput(JsonValueReader jsonValueReader) {
        this.inputHandler.handleInput(jsonValueReader);
    }

    @Override // unnamed.OutputHandler
    public final void handleOutput(OutputEvent outputEvent) {
        this.outputHandler.handleOutput(outputEvent);
    }
}
