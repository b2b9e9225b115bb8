package unnamed;

public final class SettingsProto extends ProtoMessageBase {
	private static final SettingsProto DEFAULT_INSTANCE;

	static {
		SettingsProto instance = new SettingsProto();
		DEFAULT_INSTANCE = instance;
		ProtoMessageBase.registerDefault(SettingsProto.class, instance);
	}

	@Override
	public final Object handleMethod(int method) {
		switch (method - 1) {
			case 0 -> {
				return Byte.valueOf((byte) 1);
			}
			case 2 -> {
				return new MessageLayout(SettingsProto.DEFAULT_INSTANCE, "\u0004\u0000", (Object[]) null);
			}
			case 3 -> {
				return new SettingsProto();
			}
			case 4 -> {
				return new ProtoBuilder(SettingsProto.DEFAULT_INSTANCE);
			}
			case 5 -> {
				return SettingsProto.DEFAULT_INSTANCE;
			}
			default -> throw null;
		}
	}
}
