// Stand-in for Python's standard module string (no served form loads in Jython's frozen mode),
// in jythonc's form so that BrabeRelJava's frozen package "braberel" finds it as
// braberel.string$_PyInner. It holds join, the one member BrabeRelJava calls.
package braberel;

import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;

public class string {
    public static class _PyInner extends PyFunctionTable implements PyRunnable {
        private static PyCode joinCode;
        private static PyCode mainCode;

        public PyCode getMain() {
            if (mainCode == null) {
                _PyInner functionTable = new _PyInner();
                joinCode = Py.newCode(2, new String[]{"words", "sep"}, "string.py", "join", false, false, functionTable, 0, null, null, 0, 1);
                mainCode = Py.newCode(0, new String[0], "string.py", "main", false, false, functionTable, 1, null, null, 0, 0);
            }
            return mainCode;
        }

        public PyObject call_function(int index, PyFrame frame) {
            switch (index) {
                case 0:
                    return join$1(frame);
                case 1:
                    frame.setlocal("join", new PyFunction(frame.f_globals, new PyObject[]{Py.newString(" ")}, joinCode));
                    return Py.None;
                default:
                    return null;
            }
        }

        /** join(words, sep=" "): the str() of each word, with sep between two words. */
        private static PyObject join$1(PyFrame frame) {
            String sep = frame.getlocal(1).__str__().toString();
            StringBuffer joined = new StringBuffer();
            PyObject words = frame.getlocal(0).__iter__();
            for (PyObject word = words.__iternext__(); word != null; ) {
                joined.append(word.__str__().toString());
                word = words.__iternext__();
                if (word != null)
                    joined.append(sep);
            }
            return Py.newString(joined.toString());
        }
    }
}
