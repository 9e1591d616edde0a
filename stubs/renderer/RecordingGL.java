package renderer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the game's GPU in the tests (the renderer is not rebuilt): a GL10 that records
 * each call with its arguments and gives out new names in glGenTextures. ShadowGLUtils writes
 * its texture uploads into the same log, so the order of binds and uploads can be read back.
 */
public final class RecordingGL {

	public static final class Call {
		public final String name;
		public final Object[] args;

		Call(String name, Object... args) {
			this.name = name;
			this.args = args == null ? new Object[0] : args;
		}

		public int i(int index) {
			return (Integer) args[index];
		}
	}

	public static final List<Call> log = new ArrayList<Call>();
	private static int lastName = 0;

	/** A new GL10 with an empty log. */
	public static GL10 create() {
		log.clear();
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
						if (m.getDeclaringClass() == Object.class) return m.invoke(this, a);
						if (m.getName().equals("glGenTextures")) {
							for (int k = 0; k < (Integer) a[0]; k++) ((int[]) a[1])[(Integer) a[2] + k] = ++lastName;
						}
						log.add(new Call(m.getName(), a));
						// Int results are always 0, so glGetError reports no error, unlike a real
						// context.
						return m.getReturnType() == int.class ? Integer.valueOf(0) : null;
					}
				});
	}

	static void record(String name, Object... args) {
		log.add(new Call(name, args));
	}

	/** The logged calls of one name, in order. */
	public static List<Call> calls(String name) {
		List<Call> found = new ArrayList<Call>();
		for (Call c : log) if (c.name.equals(name)) found.add(c);
		return found;
	}
}
