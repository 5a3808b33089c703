/*
 * Event value with final fields: an optional integer code, a required payload and priority, and
 * optional product data, all exposed through the EventBase getters. Equality and hashing cover all
 * four fields. equals accepts any EventBase and compares through its getters, so an instance of
 * another EventBase subclass holding the same values also counts as equal.
 */
package app.core;

public final class Event2<T> extends EventBase<T> {
    public final Integer code;
    public final T payload;
    public final EventPriority priority;
    public final EventProductData productData;

    /**
     * Payload and priority must be non-null and are checked in that order, so a call with both
     * null reports "Null payload". Code and productData may be null, and the payload is cast to T
     * without a check.
     */
    public Event2(Integer code, Object payload, EventPriority priority, EventProductDataImpl productData) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = (T) payload;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
                this.productData = productData;
            }
        }
    }

    @Override // app.core.EventBase
    public final Integer getCode() {
        return this.code;
    }

    @Override // app.core.EventBase
    public final T getPayload() {
        return this.payload;
    }

    @Override // app.core.EventBase
    public final EventPriority getPriority() {
        return this.priority;
    }

    @Override // app.core.EventBase
    public final EventProductData getProductData() {
        return this.productData;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventBase)) {
            return false;
        }
        EventBase eventBase = (EventBase) obj;
        Integer otherCode = this.code;
        // Codes match when both are null or when they are equal. Payload and priority are then
        // compared directly, since the constructor keeps them non-null, and productData follows
        // the same null-aware rule as the code.
        if (otherCode != null ? otherCode.equals(eventBase.getCode()) : eventBase.getCode() == null) {
            if (!this.payload.equals(eventBase.getPayload()) || !this.priority.equals(eventBase.getPriority())) {
                return false;
            }
            EventProductData data = this.productData;
            if (data != null) {
                return data.equals(eventBase.getProductData());
            }
            return eventBase.getProductData() == null;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Integer codeValue = this.code;
        int productHash = 0;
        // Each field's hash is XOR-ed into a running value that is multiplied by 1000003 between
        // fields, and a null code or null productData adds 0. For example, a null code starts the
        // chain at 0 ^ 1000003 = 1000003 before the first multiply. int overflow simply wraps.
        int result = ((((((codeValue == null ? 0 : codeValue.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003;
        EventProductData data = this.productData;
        if (data != null) {
            productHash = data.hashCode();
        }
        return result ^ productHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Renders as Event{code=..., payload=..., priority=..., productData=...}, and null fields
        // print as null.
        StringBuilder newBuilderWith = PersonPositions.newBuilderWith("Event{code=");
        newBuilderWith.append(this.code);
        newBuilderWith.append(", payload=");
        newBuilderWith.append(this.payload);
        newBuilderWith.append(", priority=");
        newBuilderWith.append(this.priority);
        newBuilderWith.append(", productData=");
        newBuilderWith.append(this.productData);
        newBuilderWith.append("}");
        return newBuilderWith.toString();
    }
}
