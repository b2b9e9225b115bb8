package unnamed;

public final class ThunkAction extends tp2 implements uy1 {

    // Selects which call on target invoke() performs
    public final int classId;
    public final Object target;

    public ThunkAction(Object target, int i) {
        super(0);
        this.classId = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                ((z51) target).a();
                return fk5.a;
            default:
                ((do3) target).c();
                return fk5.a;
        }
    }
}
