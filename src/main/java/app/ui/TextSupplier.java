/*
 * Single-method contract for anything that can supply a string on demand.
 */
package app.ui;

public interface TextSupplier {

    String getText();

}
