package unnamed;

/**
 * Holds five factory slots, each null until assigned, and two ComponentPool instances each built
 * with 0.
 */
public final class ComponentRegistry2 {
    public ActivityFactory firstFactory;
    public ProviderFactory fourthFactory;
    public ReceiverFactory thirdFactory;
    public ViewFactory fifthFactory;
    public ServiceFactory secondFactory;
    public final ComponentPool firstPool = new ComponentPool(0);
    public final ComponentPool secondPool = new ComponentPool(0);
}
