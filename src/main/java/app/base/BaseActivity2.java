package app.base;

import base.BaseActivity;

/**
 * Base of the screens that open over the main flow (pickers, lists, details); same services as
 * BaseActivity.
 */
public class BaseActivity2 extends BaseActivity {
}
