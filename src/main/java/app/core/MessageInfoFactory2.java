/*
 * Schema factory for LiteMessage subclasses. isSupported accepts any subclass of LiteMessage, and
 * getMessageInfo gets a class's info by having its default instance run the BUILD_MESSAGE_INFO
 * method.
 */
package app.core;

public final class MessageInfoFactory2 implements SchemaFactory {
    public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2();

    @Override
    public final boolean isSupported(Class<?> cls) {
        return LiteMessage.class.isAssignableFrom(cls);
    }

    @Override
    public final MessageInfo getMessageInfo(Class<?> cls) {
        if (LiteMessage.class.isAssignableFrom(cls)) {
            try {
                return (MessageInfo) LiteMessage.getDefaultInstance(cls.asSubclass(LiteMessage.class)).invokeMethod(LiteMessage.MessageMethod.BUILD_MESSAGE_INFO);
            } catch (Exception e) {
                // Any failure in the lookup or the cast is rethrown wrapped, naming the class. A
                // class outside LiteMessage gets IllegalArgumentException below instead.
                throw new RuntimeException(StringHelpers.appendClassName(cls, PersonPositions.newBuilderWith("Unable to get message info for ")), e);
            }
        }
        throw new IllegalArgumentException(StringHelpers.appendClassName(cls, PersonPositions.newBuilderWith("Unsupported message type: ")));
    }
}
