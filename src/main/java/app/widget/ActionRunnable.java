/*
 * Runnable that, when run, calls show(false) on its PopupController for kind 0 and hide() for any
 * other kind.
 */
package app.widget;

public final class ActionRunnable implements Runnable {
	public final int kind;
	public final PopupController owner;

	public ActionRunnable(PopupController owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0:
				owner.show(false);
				break;
			default:
				owner.hide();
				break;
		}
	}
}
