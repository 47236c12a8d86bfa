// Stand-in for Python's standard module re (no served form loads in Jython's frozen mode), in
// jythonc's form so that BrabeRelJava's frozen package "braberel" finds it as braberel.re$_PyInner.
// BrabeRelJava imports re and never calls it, so the module is empty.
package braberel;

import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;

public class re {
    public static class _PyInner extends PyFunctionTable implements PyRunnable {
        private static PyCode mainCode;

        public PyCode getMain() {
            if (mainCode == null)
                mainCode = Py.newCode(0, new String[0], "re.py", "main", false, false, new _PyInner(), 0, null, null, 0, 0);
            return mainCode;
        }

        public PyObject call_function(int index, PyFrame frame) {
            return index == 0 ? Py.None : null;
        }
    }
}
