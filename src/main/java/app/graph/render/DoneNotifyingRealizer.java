/*
 * Runs a layout task whose computed layout is written back through the owning LayoutSupport, then
 * refreshes the target and calls optional completion callbacks.
 */
package app.graph.render;

class DoneNotifyingRealizer extends LayoutTask {
   private final LayoutListener listener;
   private final Runnable doneListener;
   private final LayoutSupport owner;

   DoneNotifyingRealizer(LayoutSupport owner, GraphView view, ViewGraph graph, n.layout.LayoutAlgorithm layouter, boolean flag, LayoutListener listener, Runnable doneListener) {
      super(owner, view, graph, layouter, flag);
      this.owner = owner;
      this.listener = listener;
      this.doneListener = doneListener;
   }

   protected void realizeNode(n.layout.LayoutContext context) {
      this.owner.applyLayout(this.target, context.getLayout());
   }

   protected void onDone() {
      // After the superclass finishes, the target updates. The listener hears only of a non-null
      // result, and doneListener runs even without one.
      super.onDone();
      this.target.update();
      if (this.result != null && this.listener != null) {
         this.listener.layoutDone(this.result);
      }

      if (this.doneListener != null) {
         this.doneListener.run();
      }

   }
}
