/*
 * Type chosen at construction picks one of three fixed counts and one of three RequestSpec values.
 * The chosen spec is submitted to the source to obtain a future.
 */
package unnamed;

public final class PriorityTaskProvider implements Countable {
    public final int type;
    public final TaskSource source;

    public PriorityTaskProvider(TaskSource provider,int modeSimple){
        this.type = modeSimple;
        this.source= provider;
    }

    @Override
    public final int count() {
        // Type 0 gives 55, type 1 gives 24, and any other type gives 45.
        switch (type) {
            case 0:
                return 55;
            case 1:
                return 24;
            default:
                return 45;
        }
    }

    @Override
    public final ListenableFuture getChunk() {
        // The source must be a TaskSourceImpl or the cast throws. Type 1 reuses the shared
        // RequestSpec.DEFAULT; the other types build a new spec.
        switch (type){
            case 0:
            {
                RequestSpec token = new RequestSpec(0);
                return ((TaskSourceImpl) source).submit(token);
            }

            case 1:
            {
                RequestSpec data = RequestSpec.DEFAULT;
                return ((TaskSourceImpl)source).submit(data);
            }

            default:
            {
                RequestSpec config = new RequestSpec(2);
                return ((TaskSourceImpl)source).submit(config);
            }
        }
    }

}
