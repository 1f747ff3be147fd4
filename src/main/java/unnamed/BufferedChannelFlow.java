/*
 * Base for flows that carry a context, a capacity and an overflow mode; fuse merges these with a
 * caller's request, and rebuild, supplied by subclasses, makes the new instance. collect runs a
 * CollectBlock inside a coroutine scope, produceIn starts a ChannelProducer coroutine over a newly
 * created channel, and subclasses provide collectTo. Capacity -3 and overflow mode 1 get special
 * handling in fuse and toString.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BufferedChannelFlow implements FusingFlow {
    public final CoroutineContext context;
    public final int capacity;
    public final int onBufferOverflow;

    public BufferedChannelFlow(CoroutineContext context, int capacity, int onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public String getName() {
        return null;
    }

    public abstract BufferedChannelFlow rebuild(CoroutineContext context, int capacity, int onBufferOverflow);


    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        CollectBlock block = new CollectBlock(collector, this, null);
        // coroutineScope either suspends, in which case the suspension marker is passed up so the
        // caller suspends too, or finishes, and any finished result is replaced by the unit value.
        Object result = CoroutineScopes.coroutineScope(block, completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
            return result;
        else
            return UnitValue.INSTANCE;
    }
    
    @Override
    public final FusedFlow fuse(CoroutineContext parentContext, int requestedCapacity, int requestedOnBufferOverflow) {

        // Elements of this flow's own context replace same-keyed elements from parentContext, so
        // settings given to this flow win.
        CoroutineContext combinedContext = parentContext.plus(context);
        int resolvedCapacity = requestedCapacity;
        int resolvedOnBufferOverflow = requestedOnBufferOverflow;

        // Overflow mode 1 merges the capacities with this flow's; the special values -3 and -2 are not summed
        if (requestedOnBufferOverflow == 1) {
            if (capacity != -3) {
                if (requestedCapacity != -3) {
                    if (capacity != -2) {
                        if (requestedCapacity != -2) {
                            // Both capacities are ordinary values here, so they add; e.g. 64 + 32
                            // gives 96, while two huge values overflow to a negative sum, which is
                            // clamped to Integer.MAX_VALUE.
                            resolvedCapacity = requestedCapacity + capacity;
                            if (resolvedCapacity < 0) {
                                resolvedCapacity = Integer.MAX_VALUE;
                            }
                        } else {
                            resolvedCapacity = capacity;
                        }
                    }
                } else {
                    resolvedCapacity = capacity;
                }
            }
            resolvedOnBufferOverflow = onBufferOverflow;
        }

        // When fusion changes nothing, the same instance is returned instead of building an equal
        // copy through rebuild.
        if (Intrinsics.areEqual(combinedContext, context) && resolvedCapacity == capacity && resolvedOnBufferOverflow == onBufferOverflow)
            return this;
        return rebuild(combinedContext, resolvedCapacity, resolvedOnBufferOverflow);
    }

    public ProducerJob produceIn(CoroutineScope2 scope) {
        int capacity = this.capacity;
        // Capacity -3 is not passed to the channel factory; it is replaced by -2, and other values
        // go through unchanged.
        int channelCapacity = capacity == -3 ? -2 : capacity;

        ProduceBlock block = new ProduceBlock(this, null);
        Channel channel = ChannelFactory.create(channelCapacity, onBufferOverflow, 4);
        CoroutineContext combined = CoroutineContexts.newCoroutineContext(scope, context);
        ChannelProducer coroutine = new ChannelProducer(combined, channel);
        coroutine.start(3, coroutine, block);
        return coroutine;
    }

    public FusedFlow getFusedFlow() {
                return null;
            }

    public abstract Object collectTo(ChannelSink channel, Continuation continuation);

    @Override
    public String toString() {
    ArrayList elements = new ArrayList(4);
    String name = getName();
    if (name != null) {
        elements.add(name);
    }
    DefaultChannel defaultChannel = DefaultChannel.INSTANCE;
    if (context != defaultChannel) {
        elements.add("context=" + context);
    }
    int capacity = this.capacity;
    if (capacity != -3) {
        elements.add("capacity=" + capacity);
    }

    int onBufferOverflow = this.onBufferOverflow;
    if (onBufferOverflow != 1) {
        elements.add("onBufferOverflow=".concat(InlineHelpers.overflowName(onBufferOverflow)));
        }

    return getClass().getSimpleName() + "[" + CollectionExtensions.joinToString(elements, ", ", null, null, null, 62) + "]";
}
    
}
