/*
 * Extends ContentArea with four integer insets, one for each edge of the content.
 */
package app.ui.adapter;

public interface ContentPadding  extends ContentArea  {

    int getContentLeft();

    int getContentRight();

    int getContentTop();

    int getContentBottom();
}
