/*
 * Callback taking two values of generic types and returning nothing.
 */
package devtools;

public interface BiCallback<TArg1,TArg2> {
	public void accept(TArg1 error, TArg2 message);
}
