package unnamed;

public final class ResetAction extends FunctionBase
        implements Action {

  public ResetAction(Callback x) {
    super(0);
    this.owner = x;
  }

  @Override
  public final Object invoke() {
    this.owner.reset();
    return UnitValue.INSTANCE;
  }

  public final Callback owner;
}
