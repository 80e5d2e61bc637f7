// Runs at generate-sources (gmavenplus "execute"; Maven has already resolved the plain <dependencies>, test scope).
// 1. Resolves the Android libraries listed in the properties android.deps / android.testDeps with Maven's own
//    resolver (Aether), but without Maven's "nearest wins": a version written in android.deps/testDeps/pins is final
//    (also for its -android/-jvm variant, and applied as dependencyManagement while collecting); for the rest the
//    highest version reachable from the chosen versions wins (Gradle-like). A dependency declared as jar that only
//    exists as .aar is taken as .aar (androidx POMs omit <type>aar</type>). Plain <dependencies> win over the graph.
// 2. Unpacks every AAR once to target/aar/<g>_<a>_<v>/ (patching aapt2-only resource syntax for the old aapt) and
//    adds classes.jar (+ libs/*.jar) and the plain jars to the project's resolved artifacts, so kotlinc, javac and
//    surefire all get them on their class paths.
// 0. target/main-src: links to the files of src/main/java less those on not-built.txt (the one list of
//    first-commit files not yet in the build); stubs/java (stand-ins for what no registry serves) is a source root.
// 3. One aapt run over src/main/res + every AAR's res: R.java + R.txt for the app, resources.ap_ for Robolectric
//    (found through com/android/tools/test_config.properties); each library's R.java from its own R.txt.
import java.util.zip.ZipFile
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion

def notBuilt = new File(project.basedir, 'not-built.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def srcRoot = new File(project.basedir, 'src/main/java').toPath(), linkRoot = new File(project.build.directory, 'main-src')
linkRoot.deleteDir(); linkRoot.mkdirs()
java.nio.file.Files.walk(srcRoot).filter { java.nio.file.Files.isRegularFile(it) }.each { f ->
    def rel = srcRoot.relativize(f).toString()
    if (notBuilt.contains(rel)) return
    def l = linkRoot.toPath().resolve(rel); java.nio.file.Files.createDirectories(l.parent); java.nio.file.Files.createSymbolicLink(l, f) }
project.addCompileSourceRoot(new File(project.basedir, 'stubs/java').path)
project.addTestCompileSourceRoot(new File(project.basedir, 'stubs/server/java').path)   // the stand-in server, for the tests
def pkgOf = { File m -> (m.text =~ /package="([^"]+)"/)[0][1] }
def target = new File(project.build.directory), base = project.basedir
def system = session.container.lookup(RepositorySystem)
def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.dependencyGraphTransformer = null          // keep the raw graph: no "nearest wins", no range conflicts
def repos = project.remoteProjectRepositories
def mavenAars = project.artifacts.findAll { it.type == 'aar' }       // AARs Maven resolved itself (e.g. via robolectric)
def key = { it.groupId + ":" + it.artifactId }
def have = project.artifacts.findAll { it.scope != 'test' }.collect(key) as Set   // Maven-resolved versions win
def mavenTest = project.artifacts.findAll { it.scope == 'test' }.collectEntries { [key(it), it] }   // e.g. guava via robolectric

def words = { String k -> (project.properties[k] ?: '').trim().split(/\s+/).findAll() }
def glob = { String pat, String s -> pat == '*' || pat == s || pat.endsWith('*') && s.startsWith(pat[0..-2]) }
def excludes = words('android.excludes').collect { it.split(':') as List }
def excluded = { String g, String a -> excludes.any { eg, ea -> glob(eg, g) && glob(ea, a) } }
def pins = [:]                                 // final versions: every root of android.deps/testDeps + android.pins
(words('android.deps') + words('android.testDeps') + words('android.pins')).each { def (g, a, v) = it.split(':'); pins["$g:$a"] = v }
def pinOf = { String g, String a ->            // a pin on g:a also holds for its KMP variants g:a-android / g:a-jvm
    pins["$g:$a"] ?: pins["$g:${a.replaceFirst(/-(android|jvm)$/, '')}"] ?: pins["$g:*"] }
def collect = { List<String> specs ->          // -> [g:a -> aether artifact]
    def roots = specs.collect { new Dependency(new DefaultArtifact(it), 'compile') }
    def graph
    for (pass in 0..1) {
        // pins also act as <dependencyManagement> while collecting, so e.g. ui-android:1.5.0 -> ui-text:[1.5.0] becomes 1.7.6
        def managed = pins.findAll { k, v -> !k.endsWith(':*') }.collectMany { k, v -> def (g, a) = k.split(':')
            ['', '-android', '-jvm'].collectMany { s -> ['jar', 'aar'].collect { e -> new Dependency(new DefaultArtifact(g, a + s, e, v), 'compile') } } }
        try { graph = system.collectDependencies(rs, new CollectRequest(roots, managed, repos)).root }
        catch (org.eclipse.aether.collection.DependencyCollectionException e) {   // partial mirror: keep what was found
            e.result.exceptions.each { log.warn("skipped: ${it.message}") }; graph = e.result.root }
        // group pins (g:*:v): pin every g:a the graph has, then collect again
        def grow = [], visit, been = [] as Set
        visit = { n -> n.children.each { c -> def a = c.artifact, k = a.groupId + ':' + a.artifactId
            if (!been.add("$k:$a.version")) return
            if (!pins[k] && pins[a.groupId + ':*']) { pins[k] = pins[a.groupId + ':*']; grow << k }
            visit(c) } }
        visit(graph)
        if (!grow) break
    }
    // Fixpoint: count only the children of versions that were chosen in the previous round, so the
    // dependencies of a losing version (e.g. paging-compose's compose 1.10) cannot raise anything.
    def prev = null
    for (round in 0..<10) {
        def best = [:], seen = [] as Set
        def walk
        walk = { n -> n.children.each { c ->
            def a = c.artifact, k = a.groupId + ":" + a.artifactId, pin = pinOf(a.groupId, a.artifactId)
            if (excluded(a.groupId, a.artifactId) || have.contains(k) || pin && pin != a.version) return
            if (!best[k] || new ComparableVersion(a.version) > new ComparableVersion(best[k].version)) best[k] = a
            if ((prev == null || prev[k]?.version == a.version) && seen.add("$k:$a.version")) walk(c) } }
        walk(graph)
        def same = prev != null && prev.collectEntries { k, v -> [k, v.version] } == best.collectEntries { k, v -> [k, v.version] }
        prev = best
        if (same) break
    }
    prev
}
def main = collect(words('android.deps'))
def all = collect(words('android.deps') + words('android.testDeps'))
def test = all.findAll { k, v -> !main.containsKey(k) }
main = all.findAll { k, v -> main.containsKey(k) }    // test libraries may raise a version: use it everywhere
// KMP module with both an -android and a -jvm variant in the graph (datastore-core): Gradle picks one variant, so do we
[main, test].each { m -> m.keySet().removeAll(m.keySet().findAll { it.endsWith('-jvm') && (main[it[0..-5] + '-android'] || test[it[0..-5] + '-android']) }) }
// Maven has it only in test scope (robolectric's deps): higher version wins; the AAR graph may need it at compile
def promoted = [], dropped = []
(main.keySet() + test.keySet()).findAll { mavenTest[it] }.each { k ->
    def m = mavenTest[k], a = main[k] ?: test[k]
    if (new ComparableVersion(m.version) >= new ComparableVersion(a.version)) {
        if (main.remove(k)) { m.scope = 'compile'; promoted << "$k:$m.version" } else test.remove(k) }
    else dropped << m }
if (promoted) log.info("test-scoped Maven artifacts moved to compile: $promoted")
def missing = []
def resolve = { a ->                           // declared extension first, then the other one
    def exts = a.extension == 'aar' ? ['aar', 'jar'] : ['jar', 'aar']
    def err
    for (e in exts) try { return system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(a.groupId, a.artifactId, e, a.version), repos, null)).artifact.file } catch (x) { err = x }
    missing << "$a.groupId:$a.artifactId:$a.version"; null
}
def xmls = { File res, String dirs -> res.listFiles()?.findAll { it.name ==~ dirs }?.collectMany { it.listFiles().findAll { it.name.endsWith('.xml') } } ?: [] }
def expandMacros = { File res ->               // aapt2 <macro name="m">value</macro> (material 1.12): inline every @macro/m
    def macros = [:]
    xmls(res, /values.*/).each { f -> def t = f.text, m = t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/
        if (m.find()) { m.reset(); m.each { macros[it[1]] = it[2].trim() }; f.text = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '') } }
    if (macros) xmls(res, /.*/).each { f -> def t = f.text, n = t.replaceAll(/@macro\/([\w.]+)/) { whole, m -> macros[m] ?: whole }
        if (n != t) f.text = n }
}
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def frameworkApi = (['aapt', 'dump', 'badging', frameworkRes].execute().text =~ /sdkVersion:'(\d+)'/)[0][1].toInteger()   // 29
def handler = new DefaultArtifactHandler('jar'); handler.addedToClasspath = true; handler.language = 'java'
def added = [], resDirs = [], pkgs = new TreeMap()   // AAR package -> its R.txt files
def todo = mavenAars.collect { [it.groupId, it.artifactId, it.version, it.scope, it.file] }
[compile: main, test: test].each { scope, m -> m.each { k, a -> if (!have.contains(k)) todo << [a.groupId, a.artifactId, a.version, scope, resolve(a)] } }
todo.findAll { it[4] }.each { g, art, v, scope, File f ->
    def jars = [f], a = [groupId: g, artifactId: art, version: v]
    if (f.name.endsWith('.aar')) {
        def dir = new File(target, "aar/${a.groupId}_${a.artifactId}_$v")
        if (!dir.exists()) new ZipFile(f).withCloseable { z -> z.entries().findAll { !it.directory }.each { e ->
            if (e.name ==~ /res\/[^\/]+-v(\d+)\/.*/ && (e.name =~ /-v(\d+)\//)[0][1].toInteger() > frameworkApi) return // needs a newer framework-res
            def o = new File(dir, e.name); o.parentFile.mkdirs(); o.withOutputStream { it << z.getInputStream(e) }
            if (e.name ==~ /res\/layout[^\/]*\/.*\.xml/) o.text = o.text.replace('"@id/', '"@+id/')  // aapt2 allows forward @id refs
            if (e.name ==~ /res\/values[^\/]*\/.*\.xml/) o.text = o.text   // what aapt2 accepts and the old (Debian) aapt rejects:
                .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')      // <id/> shorthand
                .replaceAll(/<attr name="android:lStar"\s*\/>/, '')                        // API 31 attr, unknown to API-29 framework-res
                .replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')   // fraction dimen
                .replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { String t -> t.replaceAll(/\s+format="[^"]*"/, '') } } // format= on a framework attr = redefinition
            expandMacros(new File(dir, 'res')) }
        jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        if (new File(dir, 'res').list()) resDirs << new File(dir, 'res')
        pkgs.computeIfAbsent(pkgOf(new File(dir, 'AndroidManifest.xml'))) { [] } << new File(dir, 'R.txt')
    }
    jars.findAll { it.exists() }.eachWithIndex { j, i ->
        def ma = new org.apache.maven.artifact.DefaultArtifact(a.groupId, a.artifactId + (i ? "-lib$i" : ''), a.version, scope, 'jar', null, handler)
        ma.file = j; ma.resolved = true; added << ma }
}
if (missing) throw new RuntimeException("not in the repository (list an existing version in android.deps): $missing")
project.setResolvedArtifacts(new LinkedHashSet(project.artifacts - mavenAars - dropped + added))
new File(target, "classpath.txt").text = project.artifacts.collect { "${key(it)}:$it.version:$it.scope $it.file" }.sort().join("\n")
new File(target, "android-libs.txt").text = added.collect { "$it.groupId:$it.artifactId:$it.version:$it.scope" }.sort().join("\n")
log.info("android libs: ${added.size()} jars on the class path, ${pkgs.size()} AAR packages, ${resDirs.size()} res dirs")

// An enum/flag attr defined identically by two libraries (exoplayer-ui and media3-ui: surface_type, resize_mode, ...):
// aapt2 merges them, the old aapt says "already defined with incompatible format". Keep the first definition only
// (a later top-level one is dropped, one inside a <declare-styleable> becomes a plain reference).
def enumAttrs = [:]
resDirs.each { res -> xmls(res, /values.*/).each { f ->
    def dedupe = { String s, boolean inStyleable -> s.replaceAll(/(?s)<attr\s[^>]*?name="([^"]+)"[^>]*(?<!\/)>.*?<\/attr>/) { String whole, String name ->
        def norm = whole.replaceAll(/\s+/, ' ')
        if (!enumAttrs.containsKey(name)) { enumAttrs[name] = [norm, res]; return whole }
        enumAttrs[name][0] == norm && enumAttrs[name][1] != res ? (inStyleable ? "<attr name=\"$name\"/>" : '') : whole } }
    def t = f.text, n = t.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>|<attr\s[^>]*(?<!\/)>.*?<\/attr>/) { String whole ->
        dedupe(whole, whole.startsWith('<declare-styleable')) }
    if (n != t) f.text = n } }
def gen = new File(target, 'generated-sources/r'); gen.deleteDir(); gen.mkdirs(); project.addCompileSourceRoot(gen.path)   // javac compiles R.java
def appPkg = pkgOf(new File("$base/src/main/AndroidManifest.xml"))
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', "$base/src/main/AndroidManifest.xml", '-S', "$base/src/main/res", *resDirs.collectMany { ['-S', it.path] },
           *(new File("$base/src/main/assets").isDirectory() ? ['-A', "$base/src/main/assets"] : []),
           '-I', frameworkRes, '-J', gen.path, '--output-text-symbols', target.path, '-F', "$target/resources.ap_"]*.toString()
new File(target, 'aapt.cmd').text = cmd.join(' ')
def p = cmd.execute(); p.consumeProcessOutput(System.out, System.err)
if (p.waitFor() != 0) throw new RuntimeException("aapt failed, command in target/aapt.cmd")
// aapt's --extra-packages would copy the whole app R (2.5 MB) into each of the ~130 library packages (350 MB of Java).
// Instead, like AGP: each library's R gets just the symbols of its own R.txt, with the final ids from the app's R.txt.
def ids = [:]
new File(target, 'R.txt').eachLine { l -> def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/; if (m) ids[m[0][2] + ' ' + m[0][3]] = [m[0][1], m[0][4]] }
// The app's own R packages (pom property app.rPackages, the R classes its files import): the app's own symbols
// (an aapt run over src/main/res alone) with the final ids of the app's R.
def own = new File(target, 'app-r'); own.deleteDir(); own.mkdirs()
new File(own, 'AndroidManifest.xml').text = '<manifest package="own.r"/>'
def ownNames = ['aapt', 'package', '-f', '-m', '-M', "$own/AndroidManifest.xml", '-S', "$base/src/main/res", '-I', frameworkRes,
                '-J', own.path, '--output-text-symbols', own.path]*.toString().execute()
ownNames.consumeProcessOutput(System.out, System.err)
if (ownNames.waitFor() != 0) throw new RuntimeException("aapt over src/main/res failed")
words('app.rPackages').each { pkgs.computeIfAbsent(it) { [] } << new File(own, 'R.txt') }
def lost = 0
pkgs.each { pkg, rtxts -> if (pkg == appPkg) return
    def types = new TreeMap()
    rtxts.findAll { it.exists() }.each { it.eachLine { l -> def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) /
        if (!m) return
        def (jt, type, name) = [m[0][1], m[0][2], m[0][3]]
        // a stripped framework attr (android:lStar): its styleable index falls back to the library's own attr
        // (core reads ColorStateListItem_android_lStar on SDK >= 31, ColorStateListItem_lStar otherwise)
        def s = ids["$type $name"] ?: type == 'styleable' ? ids["$type ${name.replaceFirst(/_android_/, '_')}"] : null
        if (!s) { lost++; s = [jt, jt == 'int' ? '0' : '{}'] }   // resource only in res/*-v30+: field exists, no resource
        types.computeIfAbsent(type) { new TreeSet() } << "    public static ${s[0]} $name = ${s[1]};" } }
    def f = new File(gen, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.text = "package $pkg;\npublic final class R {\n" + types.collect { t, fields ->
        "  public static final class $t {\n" + fields.join('\n') + "\n  }\n" }.join('') + "}\n" }
if (lost) log.info("$lost library R.txt symbols have no resource (only in res/*-v${frameworkApi + 1}+, or stale): R fields = 0")
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$appPkg
"""
