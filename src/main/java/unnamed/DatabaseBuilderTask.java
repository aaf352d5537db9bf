/*
 * Bundles many unrelated small jobs into one Supplier. The constructor stores a target object and
 * a byte kind, and get() switches on kind, casts the target to the type that job expects, and runs
 * the job. Most jobs return a computed value or Unit.INSTANCE, while some validate their input and
 * fail instead. The largest job, kind 9, builds the Room app database from an Application: it
 * creates the generated _Impl class by reflection, wires its connection manager, executors,
 * auto-migration specs and type converters, and checks that every supplied spec and converter is
 * used. Kind 20 takes another instance of this class as its target and checks the file it yields.
 * Any throwable raised inside a job leaves get() unchecked through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import com.valratro.dailyblocks.data.AppDatabase;
import com.valratro.dailyblocks.data.AppDatabase_Impl;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class DatabaseBuilderTask implements Supplier {
    /**
     * Selects which branch of get() runs. Values 0 through 28 each have their own case, and any
     * other value falls to the default case.
     */
    public final byte kind;
    /**
     * Object the chosen task acts on. get() casts it to the type its kind expects, so a non-null
     * target paired with the wrong kind fails with ClassCastException.
     */
    public final Object target;

    public DatabaseBuilderTask(DefaultConstructorMarker marker, Object target) {
        // The marker argument is ignored, and kind is fixed at 5.
        kind = 5;
        this.target = target;
    }

    public DatabaseBuilderTask(Object target, byte kind) {
        // The caller must pair the target with the kind whose case casts it to the target's type.
        this.kind = kind;
        this.target = target;
    }

    // The second argument is not kept.
    public DatabaseBuilderTask(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // Each kind stands for a separate task run against the target.
    @Override
    public final Object get() {
        // The try covers the whole switch, so a failure in any case reaches rethrow.
        try {
            switch (this.kind) {
                case 0:
                    ((Releasable) target).release();
                    // Boolean.TRUE is returned after release, unlike the other side-effect cases,
                    // which return Unit.INSTANCE.
                    return Boolean.TRUE;
                case 1:
                    // Hands the action to Actions.dispatch and yields Unit.INSTANCE once it
                    // returns.
                    Actions.dispatch((Action) target);
                    return Unit.INSTANCE;

                case 2: {
                    AppDatabase_Impl impl = (AppDatabase_Impl) target;
                    // Creates a DaoFactory over the generated database implementation, with flag
                    // 0.
                    return new DaoFactory(impl, (byte) 0);
                }

                case 3:
                    Object[] array = (Object[]) target;
                    // A null array fails here with NullPointerException rather than later inside
                    // ArrayWrapper.
                    Objects.requireNonNull(array);
                    return new ArrayWrapper(array);
                case 4: {
                    // Produces a ScreenSize for the holder's view. Which of the three paths runs
                    // depends first on the isUnspecified test and then on whether a host context
                    // is found.
                    View view = ((ViewHolder) target).view;
                    if (SizeUtil.isUnspecified(0b0L, 0b0L)) {
                        final Context context = view.getContext();
                        Context curContext = context;
                        Context result = null;
                        // Unwraps ContextWrapper layers until it meets an Activity,
                        // InputMethodService or Application. A null base context, or a context
                        // that is not a wrapper, ends the search with result still null.
                        while (curContext instanceof ContextWrapper) {
                            if (curContext instanceof Activity || curContext instanceof InputMethodService || curContext instanceof Application) {
                                result = curContext;
                                break;
                            } else {
                                curContext = ((ContextWrapper) curContext).getBaseContext();
                                if (curContext == null) {
                                    break;
                                }
                            }
                        }
                        if (result != null) {
                            MetricsSource source = MetricsDefaults.SOURCE;
                            int sdk = Build.VERSION.SDK_INT;
                            // Picks a size resolver by API level: 34 and up uses Tier34, 30 to 33
                            // uses Tier30, and anything lower uses Tier0. For example, SDK_INT 31
                            // resolves through Tier30.
                            RealSize realSize = (sdk >= 34 ? Tier34.INSTANCE : sdk >= 30 ? Tier30.INSTANCE : Tier0.INSTANCE)
                                    .resolve(result, source.size);
                            // Packs width into the high 32 bits and height into the low 32. For
                            // example, 1080 by 2400 gives (1080L << 32) | 2400. The mask stops a
                            // negative height from filling the high half with sign bits.
                            long initialSize = (((long) realSize.getBounds().width()) << 32) | (((long) realSize.getBounds().height()) & 0xffffffffL);
                            ScreenDensity density = RuntimeHelpers.densityOf(result);
                            return new ScreenSize(initialSize, density.toDpSize(MiscHelpers.toFloatSize(initialSize)));
                        } else {
                            // When no host context is found, the size comes from the
                            // configuration's dp width and height, converted to pixels with the
                            // view context's density.
                            Configuration config = context.getResources().getConfiguration();
                            ScreenDensity density = RuntimeHelpers.densityOf(context);
                            long sizeDp = MiscHelpers.dpSize(config.screenWidthDp, config.screenHeightDp);
                            long sizePx = density.toPixelSize(sizeDp);
                            // Unpacks the two float halves of sizePx, truncates each toward zero
                            // to an int, and repacks them with width high and height low. For
                            // example, 1080.7 by 2400.2 pixels becomes 1080 and 2400.
                            long cssSize = ((long)(int) Float.intBitsToFloat((int) (sizePx >> 32)) << 32) | ((int) Float.intBitsToFloat((int) (sizePx & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
                            return new ScreenSize(cssSize, sizeDp);
                        }
                    } else {
                        // When the test fails, the pixel size is the packed zero and the dp size
                        // is derived from that same zero.
                        final ScreenDensity density = RuntimeHelpers.densityOf(view.getContext());
                        return new ScreenSize(0b0L, density.toDpSize(MiscHelpers.toFloatSize(0b0L)));
                    }
                }
                case 5:
                    throw null;
                case 6: {
                    File file = (File) target;
                    // The path is removed under ActiveFiles.lock, so other code that takes the
                    // same lock sees the set either before or after the removal.
                    synchronized (ActiveFiles.lock) {
                        ActiveFiles.paths.remove(file.getAbsolutePath());
                    }
                    return Unit.INSTANCE;
                }
                case 7:
                    CloseableResource closeable = (CloseableResource) target;
                    // The resource is closed and Unit.INSTANCE returned. If close throws, the
                    // exception passes through rethrow.
                    closeable.close();
                    return Unit.INSTANCE;
                case 8: {
                    final DatabaseConfig config = (DatabaseConfig) target;
                    // A fresh ContextHolder with a null value goes to the helper alongside the
                    // configuration's context, name and error handler.
                    ContextHolder holder = new ContextHolder((byte) 16, 0);
                    holder.value = null;
                    SQLiteOpenHelper helper = new DatabaseHelper(config.context, config.name, holder, config.errorHandler);
                    // The write-ahead logging flag is applied to the helper before it is handed
                    // back.
                    helper.setWriteAheadLoggingEnabled(config.writeAheadLogging);
                    return helper;
                }
                case 9: {
                    // Builds the app database, looking up the generated _Impl class by name.
                    Context app = (Application) target;
                    // The name is a fixed non-blank literal, so the build path runs; a blank name
                    // would reach the failure at the end of this case.
                    if (!StringsKt.isBlank("dailyblocks.db")) {
                        // All builder inputs start empty: no callbacks, type converters,
                        // destructive-start versions, migration versions or auto-migration specs.
                        ArrayList callbacks = new ArrayList<>();
                        ArrayList typeConverters = new ArrayList<>();
                        Migrations migrations = new Migrations((byte) 2);
                        LinkedHashSet destructiveFrom = new LinkedHashSet<>();
                        LinkedHashSet migrationVersions = new LinkedHashSet<>();
                        ArrayList autoMigrationSpecs = new ArrayList<>();
                        ClassRef databaseClass = ClassRefs.of(AppDatabase.class);
                        IoExecutor executor = TaskExecutors.IO;
                        // Fails if any migration version also appears as a destructive-migration
                        // start version. Both sets are empty here, so the check finds nothing.
                        checkVersions: {
                            if (!migrationVersions.isEmpty()) {
                                Iterator versions = migrationVersions.iterator();
                                int version;
                                do {
                                    if (!versions.hasNext()) {
                                        break checkVersions;
                                    }
                                    version = ((Number) versions.next()).intValue();
                                } while (!destructiveFrom.contains(version));
                                Assertions.raise("Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: "
                                        + version);
                                return null;
                            }
                        }
                        OpenHelperFactory factory = new OpenHelperFactory((byte) 6);
                        Object systemService = app.getSystemService("activity");
                        ActivityManager manager;
                        if (systemService instanceof ActivityManager) {
                            manager = (ActivityManager) systemService;
                        } else {
                            manager = null;
                        }
                        // Uses write-ahead logging unless the ActivityManager is unavailable or
                        // reports a low-RAM device; in those cases TRUNCATE is used.
                        DbJournalMode journalMode = manager != null && !manager.isLowRamDevice() ? DbJournalMode.WRITE_AHEAD_LOGGING
                                : DbJournalMode.TRUNCATE;
                        // The same IO executor serves as both the query executor and the
                        // transaction executor.
                        RoomConfig config = new RoomConfig(app, "dailyblocks.db", factory, migrations, callbacks, journalMode, executor, executor,
                                destructiveFrom, typeConverters, autoMigrationSpecs);
                        Class javaClass = databaseClass.javaClass();
                        Package pkg = javaClass.getPackage();
                        String packageName;
                        // A missing package, or one without a name, yields an empty prefix, so the
                        // class is looked up without a package.
                        if (pkg == null || (packageName = pkg.getName()) == null) {
                            packageName = "";
                        }
                        String canonicalName = javaClass.getCanonicalName();
                        // Strips the package prefix and its dot, then turns nested-class dots into
                        // underscores. For example, a.b.Outer.Db in package a.b becomes Outer_Db,
                        // and then Outer_Db_Impl.
                        String simpleName = (packageName.length() != 0 ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                                .replace('.', '_');
                        String implName = simpleName.concat("_Impl");
                        Object instance;
                        try {
                            // Loads and initializes the implementation class with the abstract
                            // class's loader, then calls its no-argument constructor. Each failure
                            // type is rewrapped in a RuntimeException that names the class.
                            Class<?> implClass = Class.forName(packageName.length() == 0 ? implName : packageName + "." + implName, true,
                                    javaClass.getClassLoader());
                            instance = implClass.getDeclaredConstructor(null).newInstance(null);
                        } catch (ClassNotFoundException ex) {
                            String message = "Cannot find implementation for " + javaClass.getCanonicalName() + ". " + implName
                                    + " does not exist. Is Room annotation processor correctly configured?";
                            throw new RuntimeException(message, ex);
                        } catch (IllegalAccessException ex) {
                            String message = "Cannot access the constructor " + javaClass.getCanonicalName();
                            throw new RuntimeException(message, ex);
                        } catch (InstantiationException ex) {
                            String message = "Failed to create an instance of " + javaClass.getCanonicalName();
                            throw new RuntimeException(message, ex);
                        }
                        Connection database = (Connection) instance;
                        // The instance is flagged as built before any of its parts are wired.
                        database.built = true;
                        OpenDelegate delegate;
                        try {
                            // A MissingImplementation from createOpenDelegate is treated the same
                            // as a null delegate.
                            delegate = database.createOpenDelegate();
                        } catch (MissingImplementation missing) {
                            delegate = null;
                        }
                        if (delegate == null) {
                            HelperCreator creator = new HelperCreator(database);
                            FunctionRef executeRef = new FunctionRef(2, database, Actions.class, "compatTransactionCoroutineExecute",
                                    "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                    1, (byte) 2);
                            new ConnectionManager(config, creator, executeRef);
                            throw null;
                        }
                        FunctionRef executeRef = new FunctionRef(2, database, Actions.class, "compatTransactionCoroutineExecute",
                                "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                1, (byte) 3);
                        // The connection manager gets the open delegate and a reference to
                        // compatTransactionCoroutineExecute, and the invalidation tracker is
                        // created once the manager is in place.
                        database.connectionManager = new ConnectionManager(config, delegate, executeRef);
                        database.invalidationTracker = database.createInvalidationTracker();
                        // Resolves each spec class the database requires to a supplied spec by
                        // scanning the supplied list from the end and marking the match as used.
                        // For example, with a required type A and supplied [a1, a2], both of type
                        // A, a2 is chosen.
                        LinkedHashMap specsByClass = new LinkedHashMap<>();
                        Set requiredSpecs = database.requiredAutoMigrationSpecs();
                        List providedSpecs = config.autoMigrationSpecs;
                        int specCount = providedSpecs.size();
                        boolean[] usedSpecs = new boolean[specCount];
                        for (ClassRef specClass : (Set<ClassRef>) requiredSpecs) {
                            int index = providedSpecs.size() - 1;
                            findSpec: {
                                if (index >= 0) {
                                    while (true) {
                                        int next = index - 1;
                                        if (specClass.isInstance(providedSpecs.get(index))) {
                                            usedSpecs[index] = true;
                                            break findSpec;
                                        }
                                        if (next < 0) {
                                            break;
                                        }
                                        index = next;
                                    }
                                }
                                index = -1;
                            }
                            // A found spec is recorded under its class. A required spec with no
                            // supplied instance fails the build through failParts3.
                            if (index >= 0) {
                                specsByClass.put(specClass, providedSpecs.get(index));
                                continue;
                            }
                            Assertions.failParts3("A required auto migration spec (", specClass.qualifiedName(),
                                    ") is missing in the database configuration.");
                            return null;
                        }
                        // Walks the supplied specs from the end and fails on the first one not
                        // marked as used, so extra specs are rejected as well as missing ones. An
                        // empty list skips the walk.
                        int specIndex = providedSpecs.size() - 1;
                        if (specIndex >= 0) {
                            while (true) {
                                int next = specIndex - 1;
                                if (specIndex < specCount && usedSpecs[specIndex]) {
                                    if (next >= 0) {
                                        specIndex = next;
                                        continue;
                                    }
                                    break;
                                }
                                Assertions.fail("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                                return null;
                            }
                        }
                        // The build continues only when the database reports no auto-migrations
                        // for the matched specs. If it reports any, the build fails after a null
                        // check on the first one.
                        Iterator migrationIterator = database.autoMigrations(specsByClass).iterator();
                        if (!migrationIterator.hasNext()) {
                            // Converters are matched the same way as specs, for each owner class.
                            // Each required converter class resolves to the last supplied instance
                            // of that type and is stored in database.typeConverters, keyed by the
                            // converter class.
                            LinkedHashMap requiredConverters = database.requiredTypeConverters();
                            List providedConverters = config.typeConverters;
                            boolean[] usedConverters = new boolean[providedConverters.size()];
                            for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
                                ClassRef owner = (ClassRef) entry.getKey();
                                for (ClassRef converterClass : (List<ClassRef>) entry.getValue()) {
                                    int converterIndex = providedConverters.size() - 1;
                                    findConverter: {
                                        if (converterIndex >= 0) {
                                            while (true) {
                                                int next = converterIndex - 1;
                                                if (converterClass.isInstance(providedConverters.get(converterIndex))) {
                                                    usedConverters[converterIndex] = true;
                                                    break findConverter;
                                                }
                                                if (next < 0) {
                                                    break;
                                                }
                                                converterIndex = next;
                                            }
                                        }
                                        converterIndex = -1;
                                    }
                                    if (converterIndex >= 0) {
                                        Object converter = providedConverters.get(converterIndex);
                                        database.typeConverters.put(converterClass, converter);
                                        continue;
                                    }
                                    // A required converter with no supplied instance fails, naming
                                    // both the converter class and the owner class that needs it.
                                    Assertions.failParts5("A required type converter (", converterClass.qualifiedName(), ") for ", owner.qualifiedName(),
                                            " is missing in the database configuration.");
                                    return null;
                                }
                            }
                            // Every supplied converter must have been matched. The first unmatched
                            // one found from the end throws IllegalArgumentException.
                            int converterIndex = providedConverters.size() - 1;
                            if (converterIndex >= 0) {
                                while (true) {
                                    int next = converterIndex - 1;
                                    if (!usedConverters[converterIndex]) {
                                        String message = "Unexpected type converter " + providedConverters.get(converterIndex)
                                                + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.";
                                        throw new IllegalArgumentException(message);
                                    }
                                    if (next >= 0) {
                                        converterIndex = next;
                                        continue;
                                    }
                                    break;
                                }
                            }
                            // The query executor is used as it is, while transactions go through a
                            // SerialExecutor that wraps the transaction executor.
                            database.internalQueryExecutor = config.queryExecutor;
                            Executor transactionExecutor = config.transactionExecutor;
                            database.internalTransactionExecutor = new SerialExecutor(transactionExecutor);
                            Executor queryExecutor = database.internalQueryExecutor;
                            // Each field is checked just before use, and a null field is reported
                            // by name through throwUninitialized.
                            if (queryExecutor == null) {
                                RuntimeHelpers.throwUninitialized("internalQueryExecutor");
                                throw null;
                            }
                            // The coroutine scope combines a dispatcher on the query executor with
                            // a supervisor job. The transaction context then adds a dispatcher on
                            // the serial executor to that scope's context.
                            TaskContext scopeContext = (database.coroutineScope = Scopes.create(MiscHelpers.combine(new ExecutorDispatcher(queryExecutor), Jobs.supervisor()))).context;
                            SerialExecutor serialExecutor = database.internalTransactionExecutor;
                            if (serialExecutor == null) {
                                RuntimeHelpers.throwUninitialized("internalTransactionExecutor");
                                throw null;
                            }
                            database.transactionContext = scopeContext.plus(new ExecutorDispatcher(serialExecutor));
                            ConnectionManager connectionManager = database.connectionManager;
                            if (connectionManager == null) {
                                RuntimeHelpers.throwUninitialized("connectionManager");
                                throw null;
                            }
                            // Follows the open helper's delegate chain to the first
                            // CopyingConnectable. The result is null if the helper is null or the
                            // chain reaches a non-delegating helper first.
                            Connectable helper = (Connectable) connectionManager.openHelper;
                            findCopying: {
                                notFound: {
                                    if (helper != null) {
                                        for (; !(helper instanceof CopyingConnectable); helper = ((DelegatingConnectable) helper).delegate()) {
                                            if (!(helper instanceof DelegatingConnectable)) {
                                                break notFound;
                                            }
                                        }
                                        break findCopying;
                                    }
                                }
                                helper = null;
                            }
                            CopyingConnectable copying = (CopyingConnectable) helper;
                            ConnectionManager autoCloseManager = database.connectionManager;
                            if (autoCloseManager == null) {
                                RuntimeHelpers.throwUninitialized("connectionManager");
                                throw null;
                            }
                            // Repeats the same delegate-chain walk, this time looking for an
                            // AutoClosingConnectable.
                            Connectable autoCloseHelper = (Connectable) autoCloseManager.openHelper;
                            Object autoClosing = null;
                            if (autoCloseHelper != null) {
                                while (true) {
                                    if (autoCloseHelper instanceof AutoClosingConnectable) {
                                        autoClosing = autoCloseHelper;
                                        break;
                                    }
                                    if (!(autoCloseHelper instanceof DelegatingConnectable)) {
                                        break;
                                    }
                                    autoCloseHelper = ((DelegatingConnectable) autoCloseHelper).delegate();
                                }
                            }
                            AutoClosingConnectable autoClosingHelper = (AutoClosingConnectable) autoClosing;
                            return (AppDatabase) database;
                        }
                        Objects.requireNonNull(migrationIterator.next());
                        Assertions.failNoMessage();
                        return null;
                    }
                    // Reached only when the name is blank.
                    Assertions.fail("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    return null;
                }
                case 10:
                    ((CloseableWithCause) target).closeWith(null, null);
                    return Unit.INSTANCE;
                case 11:
                    ListSupplier listSupplier = (ListSupplier) target;
                    // Wraps the list produced by the supplier in an ImmutableListHolder.
                    return ImmutableListHolder.of(listSupplier.supply());
                case 12:
                    // Looks up the input method service through the context of the view stored in
                    // the holder. requireNonNull turns a missing service into a
                    // NullPointerException.
                    Object systemService = ((View) ((ContextHolder) target).value)
                        .getContext().getSystemService("input_method");
                    Objects.requireNonNull(systemService);
                    return (InputMethodManager) systemService;
                case 13:
                    Connection connection = ((ConnectionProvider) target).connection;
                    // True when the connection is closed or inside a transaction; false only for
                    // an open connection outside a transaction.
                    return !connection.isOpen() || connection.inTransaction();
                case 14:
                    Node node = ((NodeHolder) target).node;
                    // Invalidates the node's layout state and flags its owner for update. The
                    // owner step is skipped when the node has no owner.
                    node.layoutState.invalidated = true;
                    Owner owner = node.owner;
                    if (owner != null) {
                        owner.needsUpdate = true;
                    }
                    return Unit.INSTANCE;
                case 15:
                    Store store = (Store) ((StoreHolder) target).state.value;
                    // A store that is already remembered is left alone. If the store is not
                    // remembered but has already entered, Debug.fail reports the double entry; if
                    // that call returns, the store is installed again and stays marked as entered.
                    if (!store.remembered) {
                        if (store.entered) {
                            Debug.fail(
                                    "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.install();
                        store.entered = true;
                    }

                    return Unit.INSTANCE;
                case 16:
                    // Hands back the supplier held by the Mutable target.
                    return (ListSupplier) ((Mutable) target).supplier;
                case 17:
                    Provider provider = (Provider) target;
                    // Returns whatever the provider yields.
                    return provider.provide();
                case 18:
                    Source source = (Source) target;
                    // Wraps the source in a new Wrapped.
                    return new Wrapped(source);
                case 19:
                    DriverHolder driverHolder = (DriverHolder) target;
                    SupportSQLiteDriver driver = driverHolder.driver;
                    String requestedDB = driverHolder.fileName;
                    Connectable connectable = (Connectable) driver.openHelper;
                    String connectName = connectable.getDatabaseName();
                    // A null helper name means the helper is configured for an in-memory database,
                    // so only ":memory:" is accepted as the requested name.
                    if (connectName == null) {
                        if (!requestedDB.equals(":memory:")) {
                            Assertions.raise(
                                    "This driver is configured to open an in-memory database but a file-based named '" + requestedDB + "' was requested.");
                            return null;
                        }
                    } else if (!connectName.equals(requestedDB)) {
                        // When the names differ, only their last path segments are compared. For
                        // example, a helper named /data/db/x.db accepts a request for x.db, but a
                        // request for y.db fails.
                        int connectIdx = connectName.lastIndexOf('/');
                        String connectedSlicedName;
                        String sliced;
                        if (connectIdx != -1) {
                            connectedSlicedName = connectName.substring(connectIdx + 1, connectName.length());
                        } else connectedSlicedName = connectName;
                        int reqIndex = requestedDB.lastIndexOf('/');
                        if (reqIndex != -1) {
                            sliced = requestedDB.substring(reqIndex + 1, requestedDB.length());
                        } else {
                            sliced = requestedDB;
                        }
                        if (!connectedSlicedName.equals(sliced)) {
                            Assertions.failParts5(
                                    "This driver is configured to open a database named '", connectable.getDatabaseName(), "' but '", requestedDB, "' was requested.");
                            return null;
                        }
                    }
                    // Opens the helper's database once the name check passes and wraps it as a
                    // SupportSQLiteConnection.
                    SqlDatabase sqlDatabase = connectable.openDatabase();
                    return new SupportSQLiteConnection(sqlDatabase);
                case 20:
                    // Runs the wrapped task to get a File, then accepts it only if the text after
                    // its last dot is preferences_pb. For example, progress.preferences_pb passes,
                    // while progress.pb, or a name with no dot, throws IllegalStateException.
                    File file = (File) ((DatabaseBuilderTask) target).get();
                    String fileName = file.getName();
                    Objects.requireNonNull(fileName);
                    String extension = "";
                    int dotIndex = fileName.lastIndexOf('.');
                    if (dotIndex != -1) {
                        extension = fileName.substring(dotIndex + 1, fileName.length());
                    }
                    if (extension.equals("preferences_pb")) {
                        File newFile = file.getAbsoluteFile();
                        Objects.requireNonNull(newFile);
                        // The absolute form of the file is returned, not the file as the inner
                        // task produced it.
                        return newFile;
                    } else {
                        throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: " + "preferences_pb").toString());
                    }
                case 21:
                    Context context = (Context) target;
                    File fileDir = context.getApplicationContext().getFilesDir();
                    // Points at datastore/progress.preferences_pb under the application's files
                    // directory, a name that passes the extension check in kind 20.
                    return new File(fileDir, "datastore/progress.preferences_pb");
                case 22:
                    NumberSupplier floatSupplier = (NumberSupplier) target;
                    // Unboxes the supplier's current number as a float.
                    return ((Number) floatSupplier.current()).floatValue();
                case 23:
                    Positioned pos = (Positioned) target;
                    // Clears pending before dispatch. The finally block closes the trace section
                    // even if dispatch throws.
                    pos.pending = null;
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        pos.dispatch();
                    } finally {
                        Trace.endSection();
                    }
                    return Unit.INSTANCE;
                case 24:
                    PolicyValue lazyValue = (PolicyValue) target;
                    ValuePolicy policy = lazyValue.policy;
                    Object value = lazyValue.value;
                    // A null value fails with "Value should be initialized"; otherwise the policy
                    // resolves the holder together with its value.
                    if (value != null) {
                        return policy.resolve(lazyValue, value);
                    }
                    Assertions.fail("Value should be initialized");
                    return null;
                case 25:
                    LocalReaderNode readerNode = ((LocalReaderNode) target);
                    // Reads the Input stored at Defaults.KEY for the node and caches it on the
                    // node. A LayoutResult is built from its context, density, size and extras, or
                    // is null when no Input is found.
                    Input input = (Input) ListUtil.lookup(readerNode, Defaults.KEY);
                    readerNode.input = input;
                    LayoutResult result = input != null ? new LayoutResult(input.context, input.density, input.size, input.extras) : null;
                    readerNode.result = result;
                    return Unit.INSTANCE;
                case 26:
                    // The cast checks that the target is a ViewParent before returning it.
                    return ((ViewParent) target);
                case 27:
                    BoundsNode boundsNode = (BoundsNode) target;
                    // Builds a rectangle from the node and its bounds through Rects.from.
                    return Rects.from(boundsNode, boundsNode.bounds);
                case 28:
                    RectStateNode rectStateNode = (RectStateNode) target;
                    StateValue state = rectStateNode.state;
                    long packed = ((PackedRect) state.getValue()).packed;
                    // Converts the packed rectangle only when it differs from the fixed constant
                    // and PackedRect.isInvalid rejects it as invalid; otherwise returns null.
                    if (packed != 9205357640488583168L && !PackedRect.isInvalid(((PackedRect) state.getValue()).packed)) {
                        long latest = (((PackedRect) state.getValue()).packed);
                        return rectStateNode.converter.convert(latest);
                    }
                    return null;
                default:
                    ((Boolean) ((FlagStateNode) target).flag.getValue()).booleanValue();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as is, so callers see its original type rather than a
            // wrapper.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast never fails and the original throwable escapes. The
        // RuntimeException return type only lets get() write throw rethrow(...); nothing is ever
        // returned.
        throw (T) thrown;
    }
}
