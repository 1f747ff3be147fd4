/*
 * Forwards callbacks a and c to the presenter's p and leaves b empty.
 */
package unnamed;

public final class ReloadPresenterCallbacks implements m20 {

    public final Vj presenter;

    public ReloadPresenterCallbacks(final Vj presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
        this.presenter.p();
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        this.presenter.p();
    }
}
