package app.ui.adapter;

/**
 * A tab title view of a pager indicator (the IPagerTitleView role); ContentPadding adds the insets
 * of its content. No caller uses a member of its own.
 */
public interface ContentArea {
}
