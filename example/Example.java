/*
 * Prints the result of AuthUtil.generateAuth on the first four command-line arguments.
 */
import com.fenverio.ask.utils.AuthUtil;

public class Example {
	public static void main(String[] args) {
		System.out.println(AuthUtil.generateAuth(args[0], args[1], args[2], args[3]));
	}
}
