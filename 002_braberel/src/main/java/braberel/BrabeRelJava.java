/*
 * Exposes a Python class to Java as an ordinary Java class with three String-returning methods,
 * GetNode, GetContext and FindPathsBetween. The constructor passes this object to Py.initProxy,
 * and the Python instance it is bound to is kept through _setPyInstance. Each Java method looks up
 * the same-named attribute on that instance and converts the result to a Java String. _PyInner
 * holds the module body, the class body and each method body, all dispatched by index through
 * call_function. Each method asks the instance's theBrabeRel object for data and flattens the
 * nested result into one delimited string. Edge fields are separated by '%', edges by '|' and
 * paths by '^'.
 */
package braberel;

import org.python.core.ClassDictInit;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInstance;
import org.python.core.PyObject;
import org.python.core.PyProxy;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.PySystemState;
import org.python.core.imp;

public class BrabeRelJava implements PyProxy, ClassDictInit {
    /**
     * Entries alternate property name and value, so this array holds one pair; proxyProperties
     * adds a second pair that sets showJavaExceptions to true.
     */
    static String[] mainProperties = {"python.modules.builtin", "exceptions:org.python.core.exceptions"};
    static String[] proxyProperties = {
            "python.modules.builtin",
            "exceptions:org.python.core.exceptions",
            "python.options.showJavaExceptions",
            "true"
    };
    /**
     * Entries alternate a package name and null, giving three packages with no extra class list.
     */
    static String[] packages = {"org.python.core", null, "java.lang", null, "java.io", null};
    /**
     * The Python instance every Java method dispatches to; it stays null until _setPyInstance is
     * called during __initProxy__.
     */
    private PyInstance __proxy;
    private PySystemState __sysstate;

    /**
     * Holds the Python code objects for this module and runs their bodies when the runtime calls
     * back by index.
     */
    public static class _PyInner extends PyFunctionTable implements PyRunnable {
        /**
         * Delimiters for the flattened output: PERCENT joins fields within an edge, PIPE joins
         * edges, CARET joins paths.
         */
        private static PyObject PERCENT;
        private static PyObject PIPE;
        private static PyObject SIG_CONSTRUCTOR;
        private static PyObject SIG_GET_NODE;
        private static PyObject SIG_GET_CONTEXT;
        private static PyObject SIG_FIND_PATHS;
        private static PyObject CARET;
        private static PyObject FILE_PATH;
        private static PyFunctionTable functionTable;
        private static PyCode initCode;
        private static PyCode edgeNodeCode;
        private static PyCode getNodeCode;
        private static PyCode edgeContextCode;
        private static PyCode getContextCode;
        private static PyCode pathEdgeCode;
        private static PyCode pathCode;
        private static PyCode findPathsCode;
        private static PyCode classCode;
        private static PyCode mainCode;
        static Class outerClass;

        /**
         * The integer after functionTable in each Py.newCode call is the index call_function
         * switches on. The first integer is the argument count, and the name array lists the
         * arguments and then the locals. For getNodeCode, self and nodename fill slots 0 and 1,
         * and output and edges fill slots 2 and 3. getNode$3 relies on exactly those slot numbers.
         */
        private static void initConstants() {
            SIG_CONSTRUCTOR = Py.newString("@sig public BrabeRelJava()");
            SIG_GET_NODE = Py.newString("@sig public String GetNode(String nodename)");
            PERCENT = Py.newString("%");
            PIPE = Py.newString("|");
            SIG_GET_CONTEXT = Py.newString("@sig public String GetContext(String nodename)");
            SIG_FIND_PATHS = Py.newString("@sig public String FindPathsBetween(String node1, String node2)");
            CARET = Py.newString("^");
            FILE_PATH = Py.newString("C:\\work\\omcs-tools\\java_api\\OMCSNetJava.py");
            functionTable = new _PyInner();
            initCode = Py.newCode(1, new String[]{"self"}, "C:\\work\\omcs-tools\\java_api\\OMCSNetJava.py", "__init__", false, false, functionTable, 0, null, null, 0, 1);
            edgeNodeCode = Py.newCode(1, new String[]{"edge"}, "C:\\work\\omcs-tools\\java_api\\OMCSNetJava.py", "<lambda>", false, false, functionTable, 1, null, null, 0, 1);
            getNodeCode = Py.newCode(2, new String[]{"self", "nodename", "output", "edges"}, "C:\\work\\omcs-tools\\java_api\\OMCSNetJava.py", "GetNode", false, false, functionTable, 2, null, null, 0, 1);
            edgeContextCode = Py.newCode(1, new String[]{"edge"}, "C:\\work\\omcs-tools\\java_api\\OMCSNetJava.py", "<lambda>", false, false, functionTable, 3, null, null, 0, 1);
            getContextCode = Py.newCode(2, new String[]{"self", "nodename", "output", "pairs"}, "C:\\work\\omcs-tools\\java_api\\OMCSNetJava.py", "GetContext", false, false, functionTable, 4, null, null, 0, 1);
            pathEdgeCode = Py.newCode(1, new String[]{"edge"}, "C:\\work\\omcs-tools\\java_api\\OMCSNetJava.py", "<lambda>", false, false, functionTable, 5, null, null, 0, 1);
            pathCode = Py.newCode(1, new String[]{"path"}, "C:\\work\\omcs-tools\\java_api\\OMCSNetJava.py", "<lambda>", false, false, functionTable, 6, null, null, 0, 1);
            findPathsCode = Py.newCode(3, new String[]{"self", "node1", "node2", "output", "paths"}, "C:\\work\\omcs-tools\\java_api\\OMCSNetJava.py", "FindPathsBetween", false, false, functionTable, 7, null, null, 0, 1);
            classCode = Py.newCode(0, new String[0], "C:\\work\\omcs-tools\\java_api\\OMCSNetJava.py", "BrabeRelJava", false, false, functionTable, 8, null, null, 0, 0);
            mainCode = Py.newCode(0, new String[0], "C:\\work\\omcs-tools\\java_api\\OMCSNetJava.py", "main", false, false, functionTable, 9, null, null, 0, 0);
        }

        /**
         * The constants are built lazily, on the first call made while mainCode is still null, so
         * the code objects exist before the module body is run.
         */
        public PyCode getMain() {
            if (mainCode == null) {
                _PyInner.initConstants();
            }
            return mainCode;
        }

        // Dispatches by the function index given to Py.newCode in initConstants.
        @Override
        public PyObject call_function(int index, PyFrame frame) {
            switch (index) {
                case 0:
                    return init$1(frame);
                case 1:
                    return edgeNodeToString$2(frame);
                case 2:
                    return getNode$3(frame);
                case 3:
                    return edgeContextToString$4(frame);
                case 4:
                    return getContext$5(frame);
                case 5:
                    return pathEdgeToString$6(frame);
                case 6:
                    return pathToString$7(frame);
                case 7:
                    return findPathsBetween$8(frame);
                case 8:
                    return classBody$9(frame);
                case 9:
                    return moduleBody$10(frame);
                // An index with no body returns null rather than raising.
                default:
                    return null;
            }
        }

        private static PyObject init$1(PyFrame frame) {
            // Each instance gets its own BrabeRel.BrabeRel(), which shadows the class-level None set
            // in classBody$9.
            frame.getlocal(0).__setattr__("theBrabeRel", frame.getglobal("BrabeRel").__getattr__("BrabeRel").__call__());
            return Py.None;
        }

        /**
         * Converts each element of one edge with str and joins the results with '%'. An edge of
         * elements a, b and c becomes "a%b%c".
         */
        private static PyObject edgeNodeToString$2(PyFrame frame) {
            return frame.getglobal("string").__getattr__("join").__call__(frame.getglobal("map").__call__(frame.getglobal("str"), frame.getlocal(0)), PERCENT);
        }

        /**
         * Stores the result of theBrabeRel.get(nodename) in slot 3 (edges). It then formats each
         * edge with edgeNodeCode and joins the edges with '|' into slot 2 (output). Two edges give
         * "a%b%c|d%e%f", and an empty list gives an empty string.
         */
        private static PyObject getNode$3(PyFrame frame) {
            frame.setlocal(3, frame.getlocal(0).__getattr__("theBrabeRel").invoke("get", frame.getlocal(1)));
            frame.setlocal(2, frame.getglobal("string").__getattr__("join").__call__(frame.getglobal("map").__call__(new PyFunction(frame.f_globals, new PyObject[0], edgeNodeCode), frame.getlocal(3)), PIPE));
            return frame.getlocal(2);
        }

        /**
         * Uses the same per-edge '%' formatting as edgeNodeToString$2, but for the items returned
         * by spreadingactivation.
         */
        private static PyObject edgeContextToString$4(PyFrame frame) {
            return frame.getglobal("string").__getattr__("join").__call__(frame.getglobal("map").__call__(frame.getglobal("str"), frame.getlocal(0)), PERCENT);
        }

        /**
         * Follows the same flow as getNode$3, except that the source is
         * theBrabeRel.spreadingactivation(nodename); slot 3 holds the items and slot 2 the joined
         * output.
         */
        private static PyObject getContext$5(PyFrame frame) {
            frame.setlocal(3, frame.getlocal(0).__getattr__("theBrabeRel").invoke("spreadingactivation", frame.getlocal(1)));
            frame.setlocal(2, frame.getglobal("string").__getattr__("join").__call__(frame.getglobal("map").__call__(new PyFunction(frame.f_globals, new PyObject[0], edgeContextCode), frame.getlocal(3)), PIPE));
            return frame.getlocal(2);
        }

        private static PyObject pathEdgeToString$6(PyFrame frame) {
            return frame.getglobal("string").__getattr__("join").__call__(frame.getglobal("map").__call__(frame.getglobal("str"), frame.getlocal(0)), PERCENT);
        }

        /**
         * Flattens one path: each edge is formatted by pathEdgeCode into '%'-joined fields, and
         * the edges are joined with '|'.
         */
        private static PyObject pathToString$7(PyFrame frame) {
            return frame.getglobal("string").__getattr__("join").__call__(frame.getglobal("map").__call__(new PyFunction(frame.f_globals, new PyObject[0], pathEdgeCode), frame.getlocal(0)), PIPE);
        }

        /**
         * Slot 4 holds the paths from find_paths_between(node1, node2), and each path is formatted
         * by pathCode. The paths are joined with '^' into slot 3. For example, two one-edge paths
         * give "a%b^c%d".
         */
        private static PyObject findPathsBetween$8(PyFrame frame) {
            frame.setlocal(4, frame.getlocal(0).__getattr__("theBrabeRel").invoke("find_paths_between", frame.getlocal(1), frame.getlocal(2)));
            frame.setlocal(3, frame.getglobal("string").__getattr__("join").__call__(frame.getglobal("map").__call__(new PyFunction(frame.f_globals, new PyObject[0], pathCode), frame.getlocal(4)), CARET));
            return frame.getlocal(3);
        }

        /**
         * Every name set here becomes a class attribute, because the returned locals map is the
         * class dictionary passed to Py.makeClass. The method bodies are wrapped as functions with
         * no default arguments.
         */
        private static PyObject classBody$9(PyFrame frame) {
            frame.setlocal("theBrabeRel", frame.getname("None"));
            frame.setlocal("__init__", new PyFunction(frame.f_globals, new PyObject[0], initCode));
            frame.setlocal("GetNode", new PyFunction(frame.f_globals, new PyObject[0], getNodeCode));
            frame.setlocal("GetContext", new PyFunction(frame.f_globals, new PyObject[0], getContextCode));
            frame.setlocal("FindPathsBetween", new PyFunction(frame.f_globals, new PyObject[0], findPathsCode));
            return frame.getf_locals();
        }

        private static PyObject moduleBody$10(PyFrame frame) {
            // The globals this module body creates are the names the function bodies look up with
            // getglobal ("BrabeRel", "string", "map", "str"). They must exist before any method
            // runs.
            frame.setglobal("__file__", FILE_PATH);
            // Each import is bound as a module-level name; "java" is needed below to reach
            // java.lang.Object as the Python class's base.
            frame.setlocal("BrabeRel", imp.importOne("BrabeRel", frame));
            frame.setlocal("string", imp.importOne("string", frame));
            frame.setlocal("re", imp.importOne("re", frame));
            frame.setlocal("time", imp.importOne("time", frame));
            frame.setlocal("java", imp.importOne("java", frame));
            imp.importAll("types", frame);
            // Builds the Python class on java.lang.Object from classBody$9, tied to the outer Java
            // class. That class is loaded by name once and then cached in outerClass.
            frame.setlocal("BrabeRelJava", Py.makeClass("BrabeRelJava", new PyObject[]{frame.getname("java").__getattr__("lang").__getattr__("Object")}, classCode, null, outerClass == null ? (outerClass = loadClass("braberel.BrabeRelJava"))  : outerClass));
            return Py.None;
        }

        /**
         * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
         * lazy class lookups in expressions need no try block.
         */
        static Class loadClass(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
    }

    /**
     * Sets __name__ first, then runs the module body with dict as both its globals and its locals,
     * so every name the module defines lands in dict.
     */
    public static void moduleDictInit(PyObject dict) {
        dict.__setitem__("__name__", new PyString("BrabeRelJava"));
        Py.runCode(new _PyInner().getMain(), dict, dict);
    }

    /**
     * Prepends the module name as the first argument, so the arguments ["x", "y"] become
     * ["BrabeRelJava", "x", "y"]. The _PyInner class is loaded once and cached in pyInnerClass.
     */
    public static void main(String[] args) throws Exception {
        String[] bargs = new String[args.length + 1];
        bargs[0] = "BrabeRelJava";
        System.arraycopy(args, 0, bargs, 1, args.length);
        Py.runMain(pyInnerClass == null ? (pyInnerClass = loadClass("braberel.BrabeRelJava$_PyInner"))  : pyInnerClass, bargs, packages, mainProperties, "braberel", new String[]{
                "copy",
                "sre_compile",
                "javapath",
                "repr",
                "sre_constants",
                "sre_parse",
                "string",
                "copy_reg",
                "BrabeRel",
                "UserDict",
                "BrabeRelJava",
                "javaos",
                "__future__",
                "re",
                "sre"
        });
    }

    /**
     * Looks up GetContext on the Python side through Py.jgetattr, calls it with the Java argument,
     * and converts the result with Py.tojava to java.lang.String. That class object is cached
     * lazily in stringClass.
     */
    public String GetContext(String nodename) {
        return (String)Py.tojava(Py.jgetattr(this, "GetContext")._jcall(new Object[]{nodename}), stringClass == null ? (stringClass = loadClass("java.lang.String"))  : stringClass);
    }

    /**
     * Works like GetContext but passes both node names, in order, as the two Python arguments.
     */
    public String FindPathsBetween(String node1, String node2) {
        return (String)Py.tojava(Py.jgetattr(this, "FindPathsBetween")._jcall(new Object[]{node1, node2}), stringClass == null ? (stringClass = loadClass("java.lang.String"))  : stringClass);
    }

    public String GetNode(String nodename) {
        return (String)Py.tojava(Py.jgetattr(this, "GetNode")._jcall(new Object[]{nodename}), stringClass == null ? (stringClass = loadClass("java.lang.String"))  : stringClass);
    }

    /**
     * Delegates to Object.clone; classDictInit lists this name under __supernames__.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Delegates to Object.finalize; it is the other name that classDictInit lists under
     * __supernames__.
     */
    public void finalize() throws Throwable {
        super.finalize();
    }

    public BrabeRelJava() {
        // Creates and binds the Python instance, which runs __init__ and so builds theBrabeRel
        // before any method can be called.
        __initProxy__(new Object[0]);
    }

    /**
     * Together with the getter below, this setter meets the PyProxy contract; the stored instance
     * is what Py.jgetattr resolves method names against.
     */
    public void _setPyInstance(PyInstance inst) {
        __proxy = inst;
    }

    public PyInstance _getPyInstance() {
        return __proxy;
    }

    /**
     * Holds the Python system state associated with this object; it is read back only through
     * _getPySystemState.
     */
    public void _setPySystemState(PySystemState state) {
        __sysstate = state;
    }

    public PySystemState _getPySystemState() {
        return __sysstate;
    }

    /**
     * Passes this object, the Java and Python class names, the constructor arguments, the package
     * table and proxyProperties to Py.initProxy. It also passes a list of Python module names.
     */
    public void __initProxy__(Object[] args) {
        Py.initProxy(this, "braberel.BrabeRelJava", "BrabeRelJava", args, packages, proxyProperties, "braberel", new String[]{
                "copy",
                "sre_compile",
                "javapath",
                "repr",
                "sre_constants",
                "sre_parse",
                "string",
                "copy_reg",
                "BrabeRel",
                "UserDict",
                "BrabeRelJava",
                "javaos",
                "__future__",
                "re",
                "sre"
        });
    }

    public static void classDictInit(PyObject dict) {
        // Publishes the names finalize and clone in the class dictionary under __supernames__.
        dict.__setitem__("__supernames__", Py.java2py(new String[]{"finalize", "clone"}));
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Both fields are lazy caches filled by loadClass on first use and reused afterwards.
     */
    static Class pyInnerClass;
    static Class stringClass;
}
