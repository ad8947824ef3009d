// Stand-in for the Luban library filter: decides which image paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
