package unnamed;

public final class ObservableBinder extends CacheHolder implements ParentDataProvider {
    public Transform observable;

    // Reuses the incoming parent data when it has the expected type, then sets its alignment.
    @Override
    public final Object ensureWrapper(Object parentData) {
        RowColumnParentData rowColumnParentData = parentData instanceof RowColumnParentData ? ((RowColumnParentData)parentData) : null;
        if(rowColumnParentData == null) {
            rowColumnParentData = new RowColumnParentData();
        }
        // Set on every call, so any alignment already on reused parent data is overwritten.
        rowColumnParentData.crossAxisAlignment = new CrossAxisAlignmentWrapper(this.observable);
        return rowColumnParentData;
    }
}
