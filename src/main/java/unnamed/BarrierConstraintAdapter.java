/*
 * Positions a guideline, which is the widget cast to Guideline, through one start node in the
 * layout dependency graph. apply links that node to the parent's horizontal run when orientation
 * is 1 and to the vertical run otherwise. The link is a fixed offset from the parent start
 * (relativeBegin), a negative offset from the parent end (relativeEnd), or, when neither is set, a
 * percentage of the parent end that update resolves. The start node then feeds the widget's own
 * start and end nodes, and applyToWidget copies the resolved value into x or y.
 */
package unnamed;

public final class BarrierConstraintAdapter extends WidgetRun {

    public BarrierConstraintAdapter(ConstraintWidget
                                                         barrierWidget) {
        super(barrierWidget);
    }

    @Override
    public final void update(Dependency dimension) {
        DependencyNode dependencyNode =
            this.start;
        // Waits until its inputs are ready and resolves only once; any later update does nothing.
        if (!dependencyNode.readyToSolve || dependencyNode.resolved) {
            return;
        }
        DependencyNode dependency = (DependencyNode) dependencyNode.targets.get(0);
        Guideline guideline = (Guideline) this.widget;
        // Parent end value times relativePercent, rounded half up by adding 0.5 before truncating:
        // 300 * 0.25 gives 75, and 301 * 0.5 = 150.5 becomes 151.
        dependencyNode.resolve((int) (dependency.value * guideline.relativePercent + 0.5F));
    }

    @Override
    public final void apply() {
        ConstraintWidget widget = this.widget;
        Guideline guideline = (Guideline) widget;
        int relativeBegin = guideline.relativeBegin;
        int relativeEnd = guideline.relativeEnd;
        int orientation = guideline.orientation;
        DependencyNode node = this.start;
        if (orientation == 1) {
            // -1 means unset; when both offsets are set, relativeBegin wins.
            if (relativeBegin != -1) {
                node.targets.add(widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependencies.add(node);
                node.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                node.targets.add(widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(node);
                // Negated so the node lands relativeEnd units before the parent's end.
                node.margin = -relativeEnd;
            } else {
                // Percentage case: the node targets the parent end, and update computes its value
                // from that target.
                node.delegateToWidgetRun = true;
                node.targets.add(widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(node);
            }
            linkDependency(this.widget.horizontalRun.start);
            linkDependency(this.widget.horizontalRun.end);
            return;
        }
        if (relativeBegin != -1) {
            node.targets.add(widget.parent.verticalRun.start);
            this.widget.parent.verticalRun.start.dependencies.add(node);
            node.margin = relativeBegin;
        } else if (relativeEnd != -1) {
            node.targets.add(widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(node);
            node.margin = -relativeEnd;
        } else {
            node.delegateToWidgetRun = true;
            node.targets.add(widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(node);
        }
        linkDependency(this.widget.verticalRun.start);
        linkDependency(this.widget.verticalRun.end);
    }

    /**
     * Links both directions: the given node is recorded as depending on this start node and
     * receives it as a target.
     */
    public final void linkDependency(DependencyNode dependency) {
        DependencyNode dependencyNode =
            this.start;
        dependencyNode.dependencies.add(dependency);
        dependency.targets.add(dependencyNode);
    }

    @Override
    public final void applyToWidget() {
        ConstraintWidget widget = this.widget;
        int orientation = ((Guideline) widget).orientation;
        DependencyNode dependencyNode = this.start;
        // Orientation 1 writes x, matching apply's use of the horizontal runs.
        if (orientation == 1) {
            widget.x = dependencyNode.value;
            return;
        }
        widget.y = dependencyNode.value;
    }

    @Override
    public final void clear() {
        start.clear();
    }

    @Override
    public final boolean supportsWrapComputation() {
        return false;
    }
}
